/*
 * Handles the logout confirmation button on the settings screen by sending the logout API request.
 * Its LogoutCallback reads this listener's activity, so the local logout waits for the server's
 * reply.
 */
package top.jallelor.chat.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

class LogoutClickListener implements MaterialDialog.SingleButtonCallback {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // The request uses the activity as its context and a UserApi proxy created from
        // RetrofitProvider's Retrofit.
        new ApiRequestBuilder<>(activity)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).logout())
                .build().execute(new LogoutCallback(this));
    }
}
