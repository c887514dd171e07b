/*
 * Base for chat row holders that build and fill one list item view. createView inflates the
 * subclass layout, then calls initViews so subclasses can look up children in itemView; bind later
 * fills them from a row object. Context, position, fragment manager and adapter arrive through
 * setters and are shared with subclasses and their listeners.
 */
package top.jallelor.chat.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import top.jallelor.chat.adapter.MultiTypeAdapter;

public abstract class BaseChatViewHolder {

    protected int position;
    protected Context context;
    protected FragmentManager fragmentManager;
    protected MultiTypeAdapter adapter;
    protected View itemView;

    protected abstract int getLayoutId();

    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        itemView = inflater.inflate(getLayoutId(), null);
        initViews();
        return itemView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract void bind(Object object);

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract void initViews();

}
