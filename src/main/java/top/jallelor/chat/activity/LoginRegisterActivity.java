/*
 * Shows an entry screen whose login and register buttons each open the matching activity. onCreate
 * inflates the layout before binding views, then runs initData and initViews. It also registers
 * with the default EventBus, so a KeyValueHolder event carrying the finish key closes the screen.
 * onDestroy unregisters from the bus.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.jallelor.chat.R;
import top.jallelor.chat.pair.KeyValueHolder;

public class LoginRegisterActivity extends BaseActivity {
    /**
     * Clearing the task makes this screen the only one in its task, so pressing Back here leaves
     * the app instead of returning to earlier screens.
     */
    public static void startClearTask(Context context) {
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        // 清除原有的任务栈，并在新的任务栈中启动
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginRegisterActivity.class));
    }

    public void initData() {
    }

    public void initViews() {
    }

    @OnClick({R.id.login, R.id.register})
    public void onClick(View view) {
        // Any id other than the two bound in the annotation falls to default and does nothing.
        switch (view.getId()) {
            case R.id.login: LoginActivity.start(LoginRegisterActivity.this);break;
            case R.id.register: RegisterActivity.start(LoginRegisterActivity.this);break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated layout.
        setContentView(R.layout.activity_login_register);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this destroyed activity, so no later
        // event reaches it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(KeyValueHolder holder) {
        // Calling equals on the literal avoids a NullPointerException when the holder's key is
        // null.
        if ("FINISH_LOGIN_REGISTER_ACTIVITY".equals(holder.getKey())) {
            finish();
        }
    }
}
