/*
 * Marks the user at the stored position as a favorite once the favorite request succeeds, then
 * redraws the list. The size check skips this if the list now has fewer items than that index.
 * Errors are ignored.
 */
package top.jallelor.chat.adapter;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;

class HomeRecommendFavoriteCallback implements ApiCallback<Object> {
  final HomeRecommendUserAdapter adapter;
  final int position;

  HomeRecommendFavoriteCallback(HomeRecommendUserAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onSuccess(Object data) {
    if (position < adapter.items.size()) {
      ((User) adapter.items.get(position)).setIsFavorite(User.FAVORITE_TRUE);
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onError(ErrorBody errorBody) {

  }
}
