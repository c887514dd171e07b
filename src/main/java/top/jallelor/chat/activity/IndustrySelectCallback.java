/*
 * Copies the chosen dialog item's text into the activity's industry field, reaching the activity
 * through the list callback that built the dialog.
 */
package top.jallelor.chat.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class IndustrySelectCallback implements MaterialDialog.ListCallback {
  final IndustryListCallback callback;

  IndustrySelectCallback(IndustryListCallback callback) {
    this.callback = callback;
  }

  @Override public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
    callback.activity.tvIndustry.setText(text);
  }
}
