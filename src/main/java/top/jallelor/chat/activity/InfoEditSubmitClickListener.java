/*
 * Forwards a click on the submit view straight to the activity's saveInfo, with no checks of its
 * own.
 */
package top.jallelor.chat.activity;

import android.view.View;

class InfoEditSubmitClickListener implements View.OnClickListener {
  final InfoEditActivity activity;

  InfoEditSubmitClickListener(InfoEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.saveInfo();
  }
}
