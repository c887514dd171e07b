/*
 * Reloads AccountInfoActivity's account info when its request succeeds; onError is empty because
 * ApiRequestBuilder has already shown the server message.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class BirthdayUpdateCallback implements ApiCallback<Object> {
    final AccountInfoActivity activity;

    BirthdayUpdateCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        activity.loadAccountInfo();
    }

    @Override
    public void onError(ErrorBody errorBody) {
    }
}
