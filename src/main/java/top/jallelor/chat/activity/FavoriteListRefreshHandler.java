package top.jallelor.chat.activity;

class FavoriteListRefreshHandler extends com.chanven.lib.cptr.d_2 {
  final FavoriteUserListActivity activity;

  FavoriteListRefreshHandler(FavoriteUserListActivity activity) {
    this.activity = activity;
  }

  @Override public void a(com.chanven.lib.cptr.e_2 frame) {
    activity.page = 1;
    activity.loadUsers();
  }
}
