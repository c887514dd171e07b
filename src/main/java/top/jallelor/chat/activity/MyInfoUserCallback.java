/*
 * Stores the fetched profile on the activity before bindUserInfo runs. Until then activity.user is
 * null, so BannerPageClickListener ignores taps. An error leaves it null.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;

class MyInfoUserCallback implements ApiCallback<User> {
    final MyInfoActivity activity;

    MyInfoUserCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User body) {
        activity.user = body;
        activity.bindUserInfo();
    }

    @Override
    public void onError(ErrorBody error) {
    }
}
