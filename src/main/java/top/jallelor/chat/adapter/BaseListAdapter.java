/*
 * Supplies the count, item lookup and id parts of an Android list adapter over one shared list,
 * leaving getView to subclasses; a null list reads as empty everywhere.
 */
package top.jallelor.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {
  protected final Context context;
  protected final LayoutInflater inflater;
  protected List<?> items = null;

  public BaseListAdapter(Context context, List<?> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // A null list reports zero rows, so the list view renders nothing.
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    return (position < getCount() && position >= 0 && items != null) ? items.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }
}
