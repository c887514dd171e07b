/*
 * A ListView adapter that builds each row from a view-holder class the router picks for that
 * position, keeps the holder in the row view's tag, and binds the list item at that position.
 * getItemViewType gives each holder class a small integer the first time it is seen, so the list
 * reuses a recycled view only for rows of the same holder class. In the release environment, bind
 * failures are logged and not thrown. The listener constructor routes rows with a
 * MessageViewResolver over the same items list.
 */
package top.jallelor.chat.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.jallelor.chat.config.AppEnvironment;
import top.jallelor.chat.config.EnvironmentType;
import top.jallelor.chat.log.Logger;
import top.jallelor.chat.message.MessageViewResolver;
import top.jallelor.chat.viewholder.BaseChatViewHolder;

public class MultiTypeAdapter extends BaseAdapter {

    protected final Context context;

    /**
     * Set to null in the constructor and handed to every holder as its fragment manager.
     */
    protected final FragmentManager host;

    private final ViewTypeRouter router;

    /**
     * Maps holder class to view-type number, filled lazily by getItemViewType in order of first
     * appearance.
     */
    private final Map<Class<?>, Integer> viewTypes;

    private final List<?> items;

    private final LayoutInflater inflater;

    /**
     * Set only by the listener constructor; the router constructor leaves it null.
     */
    MultiTypeAdapterListener listener;

    /**
     * 消息列表的操作回调
     */
    public interface MultiTypeAdapterListener {
        void resendButtonClicked(EMMessage message);
    }

    /**
     * 聊天消息列表:每一行由MessageViewResolver决定其ViewHolder
     */
    public MultiTypeAdapter(Context context, List<?> items, MultiTypeAdapterListener listener) {
        // The resolver gets the same list as the adapter, so both see the same positions.
        this(context, items, new MessageViewResolver(items));
        this.listener = listener;
    }

    public MultiTypeAdapter(Context context, List<?> items, ViewTypeRouter router) {
        super();

        this.context = context;
        this.host = null;
        this.items = items;
        this.router = router;
        this.inflater = LayoutInflater.from(context);
        // getViewTypeCount asks the router, so router must already be assigned before this line
        // runs.
        this.viewTypes = new HashMap<Class<?>, Integer>(getViewTypeCount());
    }

    public View createItemView(int position) {
        BaseChatViewHolder holder = null;
        try {
            // newInstance needs a public no-argument constructor on the holder class; any failure
            // here is only printed.
            holder = router.getViewClass(position).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = holder.createView(inflater);
        // The tag lets getItemView recover the holder when the list passes this view back as
        // convertView.
        view.setTag(holder);
        holder.setAdapter(this);
        holder.setContext(view.getContext());
        holder.setFragmentManager(host);

        return view;
    }

    /**
     * With withBind false the caller gets a created or recycled, positioned view without any data
     * bound.
     */
    public View getItemView(int position, View convertView, ViewGroup parent, boolean withBind) {
        View view = convertView;
        if (view == null) {
            view = createItemView(position);
        }

        BaseChatViewHolder viewHolder = (BaseChatViewHolder) view.getTag();
        // Set on every call because a recycled view may last have shown a different row.
        viewHolder.setPosition(position);
        if (withBind) {
            // In release a RuntimeException from bind is logged and swallowed, so one bad row does
            // not stop the list; in other environments it propagates.
            if (AppEnvironment.environment == EnvironmentType.REL) {
                try {
                    viewHolder.bind(getItem(position));
                } catch (RuntimeException e) {
                    Logger.error("ZAdapter", "refresh viewholder error. " + Log.getStackTraceString(e));
                }
            } else {
                viewHolder.bind(getItem(position));
            }
        }

        return view;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the count give null instead of an index error.
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With a single type every row is type 0, and the class lookup is skipped.
        if (getViewTypeCount() == 1) {
            return 0;
        }
        Class<? extends BaseChatViewHolder> viewCls = router.getViewClass(position);
        Integer viewType = viewTypes.get(viewCls);
        if (viewType != null) {
            return viewType;
        } else {
            // Example with a type count of 3: the first three distinct classes get 0, 1 and 2; a
            // fourth finds size 3, which is not below 3, and shares type 0.
            int typeNow = viewTypes.size();
            if (typeNow < getViewTypeCount()) {
                viewTypes.put(viewCls, typeNow);
                return typeNow;
            } else {
                return 0;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, true);
    }

    @Override
    public int getViewTypeCount() {
        return router.getTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        // Whether a row is clickable is left to the router.
        return router.isItemEnabled(position);
    }

}
