/*
 * Writes a favorite-users response into the activity's users list, adapter and refresh view, then
 * advances its page counter.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.FavoriteUsers;
import top.jallelor.chat.network.ApiCallback;

class FavoriteUsersCallback implements ApiCallback<FavoriteUsers> {
  final FavoriteUserListActivity activity;

  FavoriteUsersCallback(FavoriteUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(FavoriteUsers result) {
    // Page 1 is a fresh refresh, so old entries are dropped; later pages are appended.
    if (activity.page == 1) {
      activity.users.clear();
    }
    if (result.getFavorites() != null) {
      activity.users.addAll(result.getFavorites());
    }
    activity.adapter.notifyDataSetChanged();
    activity.ptr.refreshComplete();
    // Load-more stays on while pages remain; for example, totalPage 3 after page 2 is still true.
    // This check must run before page++.
    activity.ptr.setLoadMoreEnable(result.getTotalPage() > activity.page);
    activity.ptr.loadMoreComplete(result.getTotalPage() > activity.page);
    activity.page++;
  }

  @Override public void onError(ErrorBody body) {
    activity.ptr.refreshComplete();
    activity.ptr.loadMoreComplete(true);
  }
}
