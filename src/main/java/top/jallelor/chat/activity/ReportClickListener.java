/*
 * Opens a report dialog for the user shown on the user info screen, built from the activity and
 * its targetUserId.
 */
package top.jallelor.chat.activity;

import android.view.View;

import top.jallelor.chat.ui.dialog.ReportDialog;

class ReportClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    ReportClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ReportDialog(activity, activity.targetUserId).show();
    }
}
