/*
 * Tapping a favourite-user row opens UserInfoActivity for that user's id, started from the
 * adapter's context.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import top.jallelor.chat.activity.UserInfoActivity;
import top.jallelor.chat.model.user.User;

class FavoriteUserInfoListener implements View.OnClickListener {
  final FavoriteUserAdapter adapter;
  final User user;

  FavoriteUserInfoListener(FavoriteUserAdapter adapter, User user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override public void onClick(View v) {
    UserInfoActivity.start(adapter.context, user.getId());
  }
}
