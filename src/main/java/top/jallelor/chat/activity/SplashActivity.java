/*
 * Chooses the start-up path from login state. A logged-in user whose chat client has no current
 * user gets a blocking progress dialog and a chat login with saved credentials. Otherwise message
 * 1 (logged in) or 2 (not logged in) goes to the handler after two seconds.
 */
package top.jallelor.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMClient;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.AccountHelper;
import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.log.Logger;

public class SplashActivity extends BaseActivity {

    /**
     * Receives the delayed what codes 1 and 2 posted by init.
     */
    Handler handler = new SplashHandler(this);

    /**
     * Only built on the chat-login path, so it stays null on the other two.
     */
    MaterialDialog progressDialog;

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
            // The app reports a login but the chat client has none, so it must log in before
            // moving on.
            if (TextUtils.isEmpty(EMClient.getInstance().getCurrentUser())) {
                // cancelable(false) stops the user from dismissing the dialog while login runs.
                progressDialog = new MaterialDialog.Builder(this).content("正在登陆聊天").progress(true, 0).cancelable(false).build();
                progressDialog.show();
                EMClient.getInstance().login(UserPreferences.getInstance(this).getHxUsername(),
                        UserPreferences.getInstance(this).getHxPassword(),
                        new SplashLoginCallback(this));
            } else {
                // Both delayed branches wait 2000 ms; only the what code, 1 here and 2 below,
                // tells the handler which case applies.
                handler.sendEmptyMessageDelayed(1, 2000L);
            }

        } else {
            handler.sendEmptyMessageDelayed(2, 2000L);
        }
    }

    public void initViews() {
    }
}
