/*
 * Signs a user in with a phone number and a verification code. A tap on the verify text checks the
 * number, starts a resend countdown on that view and requests a code. A tap on login sends the
 * phone and code together and passes the result to LoginCallback. The countdown timer is created
 * in onCreate and cancelled in onDestroy.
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

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.widget.ButtonEnabler;
import top.jallelor.chat.widget.ResendCountdownTimer;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.ui.view.StateButton;
import top.jallelor.chat.util.PhoneUtil;
import top.jallelor.chat.util.ToastUtil;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.tv_verify)
    TextView tvVerify;
    @Bind(R.id.login)
    StateButton login;

    ResendCountdownTimer countDownTimer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void initData() {
        // 60 * 1000L gives a 60,000 ms countdown shown on tvVerify; the long literal keeps the
        // product in long arithmetic.
        countDownTimer = new ResendCountdownTimer(tvVerify, 60 * 1000L);
    }

    public void initViews() {
        // ButtonEnabler receives the login button together with both input fields.
        ButtonEnabler enabler = new ButtonEnabler();
        enabler.init(login, editPhone, editVerify);
    }

    @OnClick({R.id.tv_verify, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // A number that fails PhoneUtil.isMobileNumber only shows a toast; no countdown
                // starts and no request is sent.
                if (!PhoneUtil.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtil.showCustomToast(LoginActivity.this, "请输入正确的手机号");
                } else {
                    // The countdown starts before the request is sent, so it runs whatever the
                    // request's outcome. The type "1" is sent as given.
                    countDownTimer.start();

                    VerifyCodeBody codeBody = new VerifyCodeBody();
                    codeBody.setPhone(editPhone.getText().toString());
                    codeBody.setType("1");

                    new ApiRequestBuilder<>(LoginActivity.this)
                            .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).getVerifyCode(codeBody))
                            .build()
                            .execute(new SendVerifyCodeCallback(LoginActivity.this));
                }
                break;
            case R.id.login:
                // Login does no local validation: whatever the two fields hold is sent, with a
                // loading indicator shown.
                VerifyCodeBody codeBody = new VerifyCodeBody();
                codeBody.setPhone(editPhone.getText().toString());
                codeBody.setVerifyCode(editVerify.getText().toString());

                new ApiRequestBuilder<>(LoginActivity.this)
                        .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).login(codeBody))
                        .enableLoading()
                        .build()
                        .execute(new LoginCallback(LoginActivity.this));
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is set in onCreate, so it is non-null here; cancelling it here ties the
        // countdown to the activity's lifetime.
        countDownTimer.cancel();
    }
}
