package top.jallelor.chat.activity;

import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

class LogoutClickListener implements com.afollestad.materialdialogs.x {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.afollestad.materialdialogs.j dialog, com.afollestad.materialdialogs.e_2 action) {
        new ApiRequestBuilder<>(activity)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).logout())
                .build().execute(new LogoutCallback(this));
    }
}
