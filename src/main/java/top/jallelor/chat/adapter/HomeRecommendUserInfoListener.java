/*
 * Tapping a recommended user opens UserInfoActivity for that user's id, started from the adapter's
 * context; the user is captured when this listener is created for its row.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import top.jallelor.chat.activity.UserInfoActivity;
import top.jallelor.chat.model.user.User;

class HomeRecommendUserInfoListener implements View.OnClickListener {
  final HomeRecommendUserAdapter adapter;
  final User user;

  HomeRecommendUserInfoListener(HomeRecommendUserAdapter adapter, User user) {
    this.adapter = adapter;
    this.user = user;
  }

  @Override public void onClick(View v) {
    UserInfoActivity.start(adapter.context, user.getId());
  }
}
