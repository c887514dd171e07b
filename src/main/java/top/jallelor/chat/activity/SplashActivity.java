package top.jallelor.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.AccountHelper;
import top.jallelor.chat.data.prefs.UserPreferences;
import top.jallelor.chat.log.Logger;

public class SplashActivity extends BaseActivity {

    Handler handler = new SplashHandler(this);

    com.afollestad.materialdialogs.j progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
        initViews();
    }

    public void init() {
        if (AccountHelper.isLoggedIn()) {
            Logger.info("tester", EMClient.getInstance().getCurrentUser());
            if (TextUtils.isEmpty(EMClient.getInstance().getCurrentUser())) {
                progressDialog = new com.afollestad.materialdialogs.o(this).b("正在登陆聊天").a(true, 0).a(false).b();
                progressDialog.show();
                EMClient.getInstance().login(UserPreferences.getInstance(this).getChatUserName(),
                        UserPreferences.getInstance(this).getChatPassword(),
                        new SplashLoginCallback(this));
            } else {
                handler.sendEmptyMessageDelayed(1, 2000L);
            }

        } else {
            handler.sendEmptyMessageDelayed(2, 2000L);
        }
    }

    public void initViews() {
    }
}
