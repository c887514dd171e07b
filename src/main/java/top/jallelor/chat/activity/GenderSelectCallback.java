/*
 * Copies the gender picked in a single-choice dialog into the registration screen's gender view;
 * that text is later checked as non-empty before submit.
 */
package top.jallelor.chat.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class GenderSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
    final RegisterStepTwoActivity activity;

    GenderSelectCallback(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // The item's label is shown exactly as the dialog supplies it.
        activity.tvGender.setText(text);
        return false;
    }
}
