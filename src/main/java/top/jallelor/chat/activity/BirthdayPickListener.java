/*
 * Handles the confirm click of the registration birthday picker: it copies the picked day, month
 * and year onto the activity, shows the date as yyyy-MM-dd in the birthday view, then closes the
 * dialog.
 */
package top.jallelor.chat.activity;

import android.view.View;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class BirthdayPickListener implements View.OnClickListener {
    final RegisterStepTwoActivity activity;
    final DatePickerDialog.Builder picker;
    final Dialog dialog;

    BirthdayPickListener(RegisterStepTwoActivity activity, DatePickerDialog.Builder picker, Dialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The raw numbers are kept on the activity as well as the formatted text set below.
        activity.day = picker.getDay();
        activity.month = picker.getMonth();
        activity.year = picker.getYear();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The month is passed unchanged to Calendar.set, which treats it as zero-based, so 0
        // becomes January.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDay());
        activity.tvBirthday.setText(format.format(calendar.getTime()));
        dialog.dismiss();
    }
}
