/*
 * Acts as its own ApiCallback. onClick saves the typed code and sends the phone and code to
 * UserApi.changePhone with a loading dialog, and onSuccess passes that saved code to
 * setupVerifyPage.
 */
package top.jallelor.chat.activity;

import android.view.View;

import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

// Step one of the phone change: checks the old phone's code, then shows the page for the new phone.
class PhoneEditNavigationListener implements View.OnClickListener, ApiCallback<Object> {
    final PhoneEditActivity activity;
    /**
     * Set on every click and read in onSuccess, so a second click before the first reply arrives
     * overwrites it.
     */
    String code;

    PhoneEditNavigationListener(PhoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Saved in the field because the reply comes back asynchronously, after this method has
        // returned.
        code = activity.editVerify.getText().toString();
        VerifyCodeBody body = new VerifyCodeBody();
        body.setPhone(activity.editPhone.getText().toString());
        body.setVerifyCode(code);
        new ApiRequestBuilder<>(activity)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).changePhone(body))
                .enableLoading()
                .build()
                .execute(this);
    }

    @Override
    public void onSuccess(Object body) {
        activity.setupVerifyPage(code);
    }

    /**
     * The activity stays on the current page, and ApiRequestBuilder has already shown the server
     * message.
     */
    @Override
    public void onError(ErrorBody errorBody) {
    }
}
