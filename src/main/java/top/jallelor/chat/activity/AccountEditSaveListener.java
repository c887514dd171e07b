/*
 * When clicked, reads the phone and code from the activity's input boxes, sends them to
 * UserApi.confirmPhone with a loading dialog, and hands the reply to an AccountUpdateCallback that
 * is given this listener.
 */
package top.jallelor.chat.activity;

import android.view.View;

import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

// Step two of the phone change: confirms the new phone with its code.
class AccountEditSaveListener implements View.OnClickListener {
    final PhoneEditActivity activity;
    /**
     * Supplied by the caller and kept on the listener, which is passed to AccountUpdateCallback.
     */
    final String code;

    AccountEditSaveListener(PhoneEditActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        VerifyCodeBody body = new VerifyCodeBody();
        body.setPhone(activity.editPhone.getText().toString());
        body.setVerifyCode(activity.editVerify.getText().toString());
        // ApiRequestBuilder hides the loading dialog before the callback runs, on success and on
        // error alike.
        new ApiRequestBuilder<>(activity)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).confirmPhone(body))
                .enableLoading()
                .build()
                .execute(new AccountUpdateCallback(this));
    }
}
