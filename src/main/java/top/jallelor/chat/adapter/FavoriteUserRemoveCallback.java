package top.jallelor.chat.adapter;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class FavoriteUserRemoveCallback implements ApiCallback<Object> {
  final FavoriteUserAdapter adapter;
  final int position;

  FavoriteUserRemoveCallback(FavoriteUserAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onSuccess(Object data) {
    if (position < adapter.items.size()) {
      adapter.items.remove(position);
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onError(ErrorBody errorBody) {
  }
}
