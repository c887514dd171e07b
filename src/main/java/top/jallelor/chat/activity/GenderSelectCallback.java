package top.jallelor.chat.activity;

import android.view.View;

class GenderSelectCallback implements com.afollestad.materialdialogs.u {
    final RegisterStepTwoActivity activity;

    GenderSelectCallback(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(com.afollestad.materialdialogs.j dialog, View view, int which, CharSequence text) {
        activity.tvGender.setText(text);
        return false;
    }
}
