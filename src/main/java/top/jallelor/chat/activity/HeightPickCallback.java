/*
 * Puts the text typed into a MaterialDialog into InfoEditActivity's height view as is, with no
 * parsing or range check.
 */
package top.jallelor.chat.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class HeightPickCallback implements MaterialDialog.InputCallback {
    final InfoEditActivity activity;

    HeightPickCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        activity.tvHeight.setText(input);
    }
}
