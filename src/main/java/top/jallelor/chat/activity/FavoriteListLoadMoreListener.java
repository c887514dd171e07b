/*
 * Load-more listener for the favorite list that calls the activity's loadUsers, which fetches the
 * page held in the activity's current page counter.
 */
package top.jallelor.chat.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class FavoriteListLoadMoreListener implements OnLoadMoreListener {
  final FavoriteUserListActivity activity;

  FavoriteListLoadMoreListener(FavoriteUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void loadMore() {
    activity.loadUsers();
  }
}
