/*
 * Handles the confirm click of the account screen's birthday picker: it formats the picked date as
 * yyyy-MM-dd, shows it in the activity's birthday view, sends that same text to updateBirthday,
 * then closes the dialog.
 */
package top.jallelor.chat.activity;

import android.view.View;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class AccountBirthdayListener implements View.OnClickListener {
    final AccountInfoActivity activity;
    final DatePickerDialog.Builder picker;
    final Dialog dialog;

    AccountBirthdayListener(AccountInfoActivity activity, DatePickerDialog.Builder picker, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The picker's month goes straight into Calendar.set, whose month is zero-based (0 is
        // January). Only the date fields change, and the format drops the current time of day.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDay());
        activity.tvBirthday.setText(format.format(calendar.getTime()));
        activity.updateBirthday(activity.tvBirthday.getText().toString());
        dialog.dismiss();
    }
}
