/*
 * Handles a click by dismissing the dialog it was given. The activity it holds is not used in that
 * click.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.view.View;

import com.rey.material.app.Dialog;

class DialogCancelListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    DialogCancelListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
