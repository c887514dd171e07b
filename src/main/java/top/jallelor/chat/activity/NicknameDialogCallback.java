/*
 * Converts the dialog's typed text to a String and passes it to AccountInfoActivity.updateNickname
 * with no check of its own.
 */
package top.jallelor.chat.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class NicknameDialogCallback implements MaterialDialog.InputCallback {
    final AccountInfoActivity activity;

    NicknameDialogCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        activity.updateNickname(input.toString());
    }
}
