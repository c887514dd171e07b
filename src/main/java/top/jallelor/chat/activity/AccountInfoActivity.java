/*
 * Shows the account's nickname, gender, birthday and phone, and lets the user edit the nickname,
 * birthday and phone. onCreate binds views, registers with EventBus and requests account info; the
 * reply goes to AccountInfoUserCallback. Row clicks open a nickname input dialog, a date picker or
 * PhoneEditActivity. The dialog callbacks call updateNickname or updateBirthday, each sending an
 * editInfo request that carries only the changed field. An event keyed
 * "UPDATE_ACCOUNT_INFO_ACTIVITY" triggers a fresh load.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.pair.KeyValueHolder;

public class AccountInfoActivity extends BaseActivity {


    /**
     * No method in this class assigns it, so it stays null until set from outside; onClick and
     * updateViews do nothing while it is null.
     */
    User user;
    @Bind(R.id.tv_nickname) TextView tvNickname;
    @Bind(R.id.tv_gender) TextView tvGender;
    @Bind(R.id.tv_birthday) TextView tvBirthday;
    @Bind(R.id.tv_phone) TextView tvPhone;

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_phone, R.id.rl_birthday, R.id.rl_nickname})
    public void onClick(View view) {
        if (user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_nickname:
                // input(hint, prefill, allowEmptyInput, callback): the field starts empty, and
                // empty input is not accepted.
                new MaterialDialog.Builder(this)
                        .title("用户名")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("", "", false, new NicknameDialogCallback(this))
                        .negativeText("取消")
                        .positiveText("确定")
                        .show();
                break;
            case R.id.rl_birthday:
                // stored birthday is formatted as year-month-day
                String[] date = tvBirthday.getText().toString().split("-");
                // Arguments run day, zero-based month, year: the range is 1 January 1900 through
                // today. For "1990-05-17", date(17, 4, 1990) preselects 17 May, because 1 is
                // subtracted from the month.
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.MaterialDatePickerLightStyle)
                        .dateRange(
                                1,
                                0,
                                1900,
                                Calendar.getInstance().get(Calendar.DATE),
                                Calendar.getInstance().get(Calendar.MONTH),
                                Calendar.getInstance().get(Calendar.YEAR)
                        )
                        .date(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));
                // The builder is also handed to the positive listener, alongside the dialog.
                final Dialog dialog = builder.build(this);
                dialog.positiveAction("确定").negativeAction("取消")
                        .negativeActionClickListener(new DialogCancelListener(this, dialog))
                        .positiveActionClickListener(new AccountBirthdayListener(this, builder, dialog))
                        .show();
                break;
            case R.id.rl_phone:
                PhoneEditActivity.start(this, user.getPhone());
                break;
        }
    }

    // Invoked from the birthday picker callback.
    void updateBirthday(String birthday) {
        // Only the birthday is set on the body; the other fields keep UserBody's defaults.
        UserBody body = new UserBody();
        body.setBirthday(birthday);
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).editInfo(body))
                .build()
                .subscribe(new BirthdayUpdateCallback(this));
    }


    // Invoked from the nickname dialog callback.
    void updateNickname(String nickname) {
        UserBody userBody = new UserBody();
        userBody.setNickName(nickname);
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).editInfo(userBody))
                .build()
                .subscribe(new NicknameUpdateCallback(this));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Fills the @Bind fields; it must follow setContentView so the ids resolve, and precede
        // any use of the text views.
        ButterKnife.bind(this);
        // Registered before the first load; onDestroy removes it.
        EventBus.getDefault().register(this);
        initViews();
        initData();
        loadAccountInfo();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Without this the bus would keep the destroyed activity and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    final void loadAccountInfo() {
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).getAccountInfo())
                .build()
                .subscribe(new AccountInfoUserCallback(this));
    }

    final void updateViews() {
        if (user != null) {
            tvNickname.setText(user.getNickName());
            // Any sex value other than SEX_TYPE_MAN is shown as female.
            tvGender.setText(user.getSex() == User.SEX_TYPE_MAN ? "男" : "女");
            tvBirthday.setText(user.getBirthday());
            tvPhone.setText(user.getPhone());
        }
    }

    @Subscribe
    public void onEventMainThread(KeyValueHolder holder) {
        // Putting the constant first means a null key simply fails the match; events with any
        // other key are ignored.
        if ("UPDATE_ACCOUNT_INFO_ACTIVITY".equals(holder.getKey())) {
            loadAccountInfo();
        }
    }
}
