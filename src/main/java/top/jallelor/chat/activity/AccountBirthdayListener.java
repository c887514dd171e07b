package top.jallelor.chat.activity;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class AccountBirthdayListener implements View.OnClickListener {
    final AccountInfoActivity activity;
    final com.c.a.a.b_2 picker;
    final com.c.a.a.h dialog;

    AccountBirthdayListener(AccountInfoActivity activity, com.c.a.a.b_2 picker, com.c.a.a.h dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(picker.c(), picker.b(), picker.a());
        activity.tvBirthday.setText(format.format(calendar.getTime()));
        activity.saveBirthday(activity.tvBirthday.getText().toString());
        dialog.dismiss();
    }
}
