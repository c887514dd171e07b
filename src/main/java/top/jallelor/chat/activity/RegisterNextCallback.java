/*
 * Opens the second registration step once the first step's request succeeds, carrying the phone
 * number; errors are ignored.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class RegisterNextCallback implements ApiCallback<Object> {
    final RegisterActivity activity;

    RegisterNextCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        // The phone field is read when the response arrives, so its text at that moment is what
        // gets passed on.
        RegisterStepTwoActivity.start(activity, activity.editPhone.getText().toString());
    }

    @Override
    public void onError(ErrorBody errorBody) {

    }
}
