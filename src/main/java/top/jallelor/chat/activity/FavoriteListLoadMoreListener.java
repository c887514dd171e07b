package top.jallelor.chat.activity;

class FavoriteListLoadMoreListener implements com.chanven.lib.cptr.b.v {
  final FavoriteUserListActivity activity;

  FavoriteListLoadMoreListener(FavoriteUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void a() {
    activity.loadUsers();
  }
}
