/*
 * Waits for an unfavorite request. On success it removes the user captured at construction by
 * object match and redraws only if that user was still listed. Errors are ignored.
 */
package top.jallelor.chat.adapter;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class FavoriteUserRemoveCallback implements ApiCallback<Object> {
  final FavoriteUserAdapter adapter;
  final Object user;

  FavoriteUserRemoveCallback(FavoriteUserAdapter adapter, int position) {
    this.adapter = adapter;
    this.user = adapter.items.get(position);
  }

  @Override public void onSuccess(Object data) {
    if (adapter.items.remove(user)) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onError(ErrorBody errorBody) {
  }
}
