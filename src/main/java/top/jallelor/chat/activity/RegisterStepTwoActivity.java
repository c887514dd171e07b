/*
 * Second registration step: collects a nickname, birthday, gender and avatar, then registers the
 * account under the phone number carried over from the first step. Gender comes from a
 * single-choice dialog, birthday from a date picker seeded by the day, month and year fields, and
 * the avatar from the image picker inherited from ImagePickActivity. uploadAvatar() sends the file
 * at avatarPath with a loading indicator. submitRegister() builds the request from the current
 * field texts and the given avatar URL.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.RegisterBody;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.network.UploadRequestBuilder;
import top.jallelor.chat.ui.view.HeadNavigationBar;
import top.jallelor.chat.util.UploadPathUtil;

public class RegisterStepTwoActivity extends ImagePickActivity {

    private static final String KEY_PHONE_NUMBER = "extra_name_1";

    @Bind(R.id.iv_user_avatar)
    SimpleDraweeView ivUserAvatar;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.navigation_bar)
    HeadNavigationBar navigationBar;

    /**
     * Local path of the chosen avatar file; uploadAvatar() sends whatever path is stored here.
     */
    String avatarPath;

    /**
     * Read from the Intent and sent unchanged as the phone in submitRegister().
     */
    private String phoneNumber;

    /**
     * 启动页面
     *
     * @param context 上下文
     * @param phone   从上一页面传过来的手机号
     */
    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, RegisterStepTwoActivity.class);
        starter.putExtra(KEY_PHONE_NUMBER, phone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_two);
        ButterKnife.bind(this);
        readIntentExtras();
        init();
        initViews();
    }

    public void init() {

    }


    /**
     * 读取Intent的extra
     */
    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        phoneNumber = getIntent().getStringExtra(KEY_PHONE_NUMBER);
    }


    /**
     * 初始化页面
     */
    public void initViews() {
        navigationBar.getMoreView().setOnClickListener(new StepTwoSubmitClickListener(this));
    }

    @OnClick({R.id.tv_gender, R.id.tv_birthday, R.id.iv_user_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gender:
                new MaterialDialog.Builder(this).title("请选择性别").items(new CharSequence[]{"男", "女"}).positiveText("确定")
                        .itemsCallbackSingleChoice(-1, new GenderSelectCallback(this)).show();
                break;
            case R.id.tv_birthday:
                // The allowed range runs from 1 January 1900 to today, each given as day, month,
                // year; months are zero-based as in Calendar, so 0 is January.
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.MaterialDatePickerLightStyle).dateRange(1, 0, 1900,
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.YEAR)).date(day, month, year);
                Dialog dialog = builder.build(this);
                // The cancel listener receives the dialog, and the confirm listener receives both
                // the builder and the dialog.
                dialog.positiveAction("确定").negativeAction("取消").negativeActionClickListener(new DialogCancelListener(this, dialog)).positiveActionClickListener(
                        new BirthdayPickListener(this, builder, dialog)).show();
                break;
            case R.id.iv_user_avatar:
                pickImage(new StepTwoAvatarPicker(this));
                break;
            default:
                break;
        }
    }

    /**
     * Default birthday for the picker, with a zero-based month, so these three values mean 1
     * January 1990.
     */
    int day = 1;
    int month = 0;
    int year = 1990;

    /**
     * 上传头像图片
     */
    final void uploadAvatar() {
        // The object name comes from UploadPathUtil.headPicturePath(), and the result goes to
        // StepTwoAvatarUploadCallback.
        new UploadRequestBuilder(this).setFilePath(avatarPath).setObjectName(UploadPathUtil.headPicturePath())
                .enableLoading().build().execute(new StepTwoAvatarUploadCallback(this));
    }

    void submitRegister(String avatarUrl) {
        RegisterBody registerBody = new RegisterBody();
        registerBody.setPhone(phoneNumber);
        // The birthday is sent as the label text exactly as displayed, with no parsing here.
        registerBody.setBirthday(tvBirthday.getText().toString());
        registerBody.setNickName(etNickname.getText().toString());
        // Only the exact text "男" maps to "1"; "女", an empty label or any other text maps to "0".
        registerBody.setSex("男".equals(tvGender.getText().toString()) ? "1" : "0");
        registerBody.setHomePicture(avatarUrl);
        UserApi api = RetrofitProvider.getRetrofit().create(UserApi.class);
        // Unlike uploadAvatar(), this request has no loading indicator.
        new ApiRequestBuilder<>(this).setObservable(api.register(registerBody)).build().execute(
                new StepTwoLoginCallback(this));
    }
}
