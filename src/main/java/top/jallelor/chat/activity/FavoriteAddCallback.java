/*
 * Handles the response to a request to mark the viewed user as a favorite. On success it sets the
 * user's flag to FAVORITE_TRUE and redraws the user info.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;

class FavoriteAddCallback implements ApiCallback<Object> {
    final UserInfoActivity activity;

    FavoriteAddCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        activity.user.setIsFavorite(User.FAVORITE_TRUE);
        activity.bindUserInfo();
    }

    /**
     * On failure nothing changes, so the favorite flag and the screen keep their old state.
     */
    @Override
    public void onError(ErrorBody error) {

    }
}
