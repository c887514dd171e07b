/*
 * Runnable that starts the favorite list activity's pull-to-refresh view refreshing automatically
 * when it is run.
 */
package top.jallelor.chat.activity;

class FavoriteListInitialRefreshTask implements Runnable {
  final FavoriteUserListActivity activity;

  FavoriteListInitialRefreshTask(FavoriteUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.ptr.autoRefresh();
  }
}
