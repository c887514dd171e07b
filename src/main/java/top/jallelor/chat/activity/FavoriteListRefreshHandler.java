/*
 * Pull-to-refresh handler that restarts the favorite list from its first page.
 */
package top.jallelor.chat.activity;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class FavoriteListRefreshHandler extends PtrDefaultHandler {
  final FavoriteUserListActivity activity;

  FavoriteListRefreshHandler(FavoriteUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefreshBegin(PtrFrameLayout frame) {
    // Setting page back to 1 makes the result callback clear the old list instead of appending to
    // it.
    activity.page = 1;
    activity.loadUsers();
  }
}
