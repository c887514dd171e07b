/*
 * Stores the user returned for the account info screen on the activity and refreshes its views,
 * setting the user before updateViews runs; errors are ignored.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;

class AccountInfoUserCallback implements ApiCallback<User> {
    final AccountInfoActivity activity;

    AccountInfoUserCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User body) {
        activity.user = body;
        activity.updateViews();
    }

    @Override
    public void onError(ErrorBody error) {

    }
}
