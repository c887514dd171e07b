/*
 * Response handler for an unfavorite request: on success it marks the user at the stored position
 * as not favorite and refreshes the list; errors are ignored.
 */
package top.jallelor.chat.adapter;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;

/**
 * 取消心动回调
 */

class UnfavoriteCallback implements ApiCallback<Object> {

    final HomeRecommendUserAdapter adapter;
    final int position;

    UnfavoriteCallback(HomeRecommendUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object entity) {
        // The position was captured when the request was sent; the list may have shrunk since.
        if (position < adapter.items.size()) {
            ((User) adapter.items.get(position)).setIsFavorite(User.FAVORITE_FALSE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(ErrorBody error) {

    }
}
