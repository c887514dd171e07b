package top.jallelor.chat.activity;

import android.view.View;

import com.rey.material.app.Dialog;

class DialogCancelListener implements View.OnClickListener {
    final RegisterStepTwoActivity activity;
    final Dialog dialog;

    DialogCancelListener(RegisterStepTwoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
