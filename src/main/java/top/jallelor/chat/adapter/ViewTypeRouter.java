/*
 * Maps each list position to a view-holder class and an enabled flag, and reports how many view
 * types exist.
 */
package top.jallelor.chat.adapter;

import top.jallelor.chat.viewholder.BaseChatViewHolder;

public interface ViewTypeRouter {

    boolean isItemEnabled(int position);

    Class<? extends BaseChatViewHolder> getViewClass(int position);

    int getTypeCount();
}
