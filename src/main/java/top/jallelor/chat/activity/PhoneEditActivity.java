/*
 * Lets the user change the account phone number in two passes on one screen. The field starts
 * filled with the number passed to start(). Tapping the verify label checks the number, starts a
 * 60-second resend countdown and requests a code with type "3". The navigation bar's more view
 * first goes to PhoneEditNavigationListener. setupVerifyPage() then relabels the form for the new
 * number, clears both fields, animates the content in and hands the more view to
 * AccountEditSaveListener along with the given code.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.ui.view.HeadNavigationBar;
import top.jallelor.chat.util.PhoneUtil;
import top.jallelor.chat.util.ToastUtil;
import top.jallelor.chat.widget.ResendCountdownTimer;
import top.jallelor.chat.widget.TextViewEnabler;

/**
 * 修改手机号页面
 */
public class PhoneEditActivity extends BaseActivity {

    /**
     * Intent extra key for the current number; start() writes it and readIntentExtras() reads it
     * back, so both must use this constant.
     */
    private static final String KEY_PHONE_NUMBER = "extra_name_1";

    @Bind(R.id.phone_text)
    TextView phoneText;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.tv_verify)
    TextView tvVerify;
    @Bind(R.id.navigation_bar)
    HeadNavigationBar navigationBar;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private String phoneNumber;
    /**
     * Created in init() and cancelled both in setupVerifyPage() and in onDestroy(), so init() must
     * run before either of them.
     */
    ResendCountdownTimer countDownTimer;

    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, PhoneEditActivity.class);
        starter.putExtra(KEY_PHONE_NUMBER, phone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit);
        ButterKnife.bind(this);
        // Extras are read before initViews(), which puts phoneNumber into the field and calls
        // length() on it, so the caller of start() must pass a non-null number.
        readIntentExtras();
        init();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    void setupVerifyPage(String code) {
        phoneText.setText("新手机号");
        editPhone.setHint("请输入新手机号");
        editPhone.setText("");
        editVerify.setText("");
        // Stops the countdown left over from the first pass before the new number is entered.
        countDownTimer.cancel();
        YoYo.with(Techniques.BounceInRight).duration(1000L).withListener(new PhoneEditAnimationListener(this))
                .playOn(llContent);
        // Replaces the listener set in initViews(), so from here on a tap on the more view runs
        // the save step with this code instead of the first-pass handler.
        navigationBar.getMoreView().setOnClickListener(new AccountEditSaveListener(this, code));
    }

    @OnClick({R.id.tv_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // An invalid number only gets a toast and returns before the countdown starts, so
                // no request is sent.
                if (!PhoneUtil.isMobileNumber(editPhone.getText().toString())) {
                    ToastUtil.showCustomToast(this, "请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, so it keeps running whatever
                // PhoneEditSendCallback later receives.
                countDownTimer.start();
                VerifyCodeBody codeBody = new VerifyCodeBody();
                codeBody.setPhone(editPhone.getText().toString());
                // This screen sends code type "3", while the register screen sends "2" for the
                // same request.
                codeBody.setType("3");
                UserApi api = RetrofitProvider.getRetrofit().create(UserApi.class);
                new ApiRequestBuilder<>(this).setObservable(api.getVerifyCode(codeBody)).build().execute(
                        new PhoneEditSendCallback(this));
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
        editPhone.setText(phoneNumber);
        // Puts the cursor after the last digit; for an 11-digit number the selection index is 11.
        editPhone.setSelection(phoneNumber.length());
        TextViewEnabler enabler = new TextViewEnabler();
        // TextViewEnabler gets the more view together with both inputs, so the more view's enabled
        // state is tied to these two fields.
        enabler.init(navigationBar.getMoreView(), editPhone, editVerify);
        navigationBar.getMoreView().setOnClickListener(new PhoneEditNavigationListener(this));
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        phoneNumber = getIntent().getStringExtra(KEY_PHONE_NUMBER);
    }
}
