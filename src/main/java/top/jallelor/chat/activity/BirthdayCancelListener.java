package top.jallelor.chat.activity;

import android.view.View;

import com.rey.material.app.Dialog;

class BirthdayCancelListener implements View.OnClickListener {
    final AccountInfoActivity activity;
    final Dialog dialog;

    BirthdayCancelListener(AccountInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
