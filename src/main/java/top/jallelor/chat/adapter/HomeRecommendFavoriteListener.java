/*
 * Toggles a recommended user's favorite state on click. A user flagged FAVORITE_TRUE gets an
 * unfavorite request. Any other flag gets a favorite request plus a burst animation on the clicked
 * view. The adapter's callbacks then update the list.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import top.jallelor.chat.model.user.User;
import xyz.hanks.library.SmallBang;

class HomeRecommendFavoriteListener implements View.OnClickListener {
  final HomeRecommendUserAdapter adapter;
  final User user;
  final int position;
  final SmallBang animator;

  HomeRecommendFavoriteListener(HomeRecommendUserAdapter adapter, User user, int position,
      SmallBang animator) {
    this.adapter = adapter;
    this.user = user;
    this.position = position;
    this.animator = animator;
  }

  @Override public void onClick(View v) {
    if (User.FAVORITE_TRUE == user.getIsFavorite()) {
      adapter.unfavoriteUser(position, user.getId());
    } else {
      adapter.favoriteUser(position, user.getId());
      animator.bang(v);
    }
  }
}
