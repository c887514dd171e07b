/*
 * Handles the response to a request to remove the viewed user from favorites. On success it sets
 * the flag to FAVORITE_FALSE and rebinds the user info.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;

class FavoriteRemoveCallback implements ApiCallback<Object> {
    final UserInfoActivity activity;

    FavoriteRemoveCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        activity.user.setIsFavorite(User.FAVORITE_FALSE);
        activity.bindUserInfo();
    }

    /**
     * On failure nothing changes, so the user still shows as a favorite.
     */
    @Override
    public void onError(ErrorBody error) {

    }
}
