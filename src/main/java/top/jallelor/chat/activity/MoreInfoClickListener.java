/*
 * Opens InfoEditActivity from MyInfoActivity, whichever view was clicked.
 */
package top.jallelor.chat.activity;

import android.view.View;

class MoreInfoClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    MoreInfoClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InfoEditActivity.start(activity);
    }
}
