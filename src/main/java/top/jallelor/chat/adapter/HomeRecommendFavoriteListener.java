package top.jallelor.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import top.jallelor.chat.model.user.User;

class HomeRecommendFavoriteListener implements View.OnClickListener {
  final HomeRecommendUserAdapter adapter;
  final User user;
  final int position;
  final ImageView likeView;
  final g.a.a.a_2 animator;

  HomeRecommendFavoriteListener(HomeRecommendUserAdapter adapter, User user, int position,
      ImageView likeView, g.a.a.a_2 animator) {
    this.adapter = adapter;
    this.user = user;
    this.position = position;
    this.likeView = likeView;
    this.animator = animator;
  }

  @Override public void onClick(View v) {
    if (1 == user.getIsFavorite()) {
      adapter.unfavoriteUser(position, likeView, user.getId());
    } else {
      adapter.favoriteUser(position, likeView, user.getId());
      animator.a(v);
    }
  }
}
