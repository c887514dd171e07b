package top.jallelor.chat.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final RegisterStepTwoActivity activity;
    final com.c.a.a.h dialog;

    DialogCancelListener(RegisterStepTwoActivity activity, com.c.a.a.h dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
