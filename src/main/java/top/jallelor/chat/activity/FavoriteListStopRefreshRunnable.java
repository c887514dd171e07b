package top.jallelor.chat.activity;

class FavoriteListStopRefreshRunnable implements Runnable {
  final FavoriteUserListActivity activity;

  FavoriteListStopRefreshRunnable(FavoriteUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.ptr.autoRefresh();
  }
}
