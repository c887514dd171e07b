/*
 * First registration step: the user enters a phone number, requests a code and submits both. The
 * verify label validates the number, starts a 60-second countdown and requests a code with type
 * "2". The navigation bar's more view is enabled through TextViewEnabler from both inputs and goes
 * to RegisterSubmitClickListener. confirmRegister() posts the phone and code with a loading
 * indicator to RegisterNextCallback. The screen stays subscribed to EventBus from onCreate() to
 * onDestroy(), so a posted KeyValueHolder can close it.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.pair.KeyValueHolder;
import top.jallelor.chat.ui.view.HeadNavigationBar;
import top.jallelor.chat.util.PhoneUtil;
import top.jallelor.chat.util.ToastUtil;
import top.jallelor.chat.widget.ResendCountdownTimer;
import top.jallelor.chat.widget.TextViewEnabler;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.tv_verify)
    TextView tvVerify;
    @Bind(R.id.navigation_bar)
    HeadNavigationBar navigationBar;

    ResendCountdownTimer countDownTimer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Registering here pairs with the unregister in onDestroy(); without that pair the bus
        // would keep a reference to a destroyed screen and keep delivering events to it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        init();
        initViews();
    }

    @OnClick({R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                if (!PhoneUtil.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtil.showCustomToast(this, "请输入正确的手机号");
                    return;
                }
                // The countdown keeps running even if the request below later fails.
                countDownTimer.start();
                VerifyCodeBody codeBody = new VerifyCodeBody();
                codeBody.setPhone(editPhone.getText().toString());
                // This screen sends type "2", while the phone-edit screen uses "3" for the same
                // call.
                codeBody.setType("2");
                UserApi api = RetrofitProvider.getRetrofit().create(UserApi.class);
                new ApiRequestBuilder<>(this).setObservable(api.getVerifyCode(codeBody)).build().execute(
                        new RegisterSendCodeCallback(this));
                break;
            default:
                break;
        }
    }

    public void init() {
        // 获取验证码按钮的 60 秒倒计时
        countDownTimer = new ResendCountdownTimer(tvVerify, 60000L);
    }

    public void initViews() {
        TextViewEnabler enabler = new TextViewEnabler();
        enabler.init(navigationBar.getMoreView(), editPhone, editVerify);
        navigationBar.getMoreView().setOnClickListener(new RegisterSubmitClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not outlive the screen.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(KeyValueHolder holder) {
        // Only this exact key closes the screen; holders with any other key are ignored.
        if ("FINISH_REGISTER_STEP_ONE_ACTIVITY".equals(holder.getKey())) {
            finish();
        }
    }

    final void confirmRegister() {
        // Reads both fields at call time, so whatever they hold when this runs is sent, with no
        // format check on the code here.
        VerifyCodeBody codeBody = new VerifyCodeBody();
        codeBody.setPhone(editPhone.getText().toString());
        codeBody.setVerifyCode(editVerify.getText().toString());
        UserApi api = RetrofitProvider.getRetrofit().create(UserApi.class);
        // This request shows a loading indicator through enableLoading(), which the code request
        // in onClick() does not.
        new ApiRequestBuilder<>(this).setObservable(api.confirmRegister(codeBody)).enableLoading().build()
                .execute(new RegisterNextCallback(this));
    }
}
