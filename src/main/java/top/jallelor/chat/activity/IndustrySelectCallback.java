package top.jallelor.chat.activity;

import android.view.View;

class IndustrySelectCallback implements com.afollestad.materialdialogs.s {
  final IndustryListCallback callback;

  IndustrySelectCallback(IndustryListCallback callback) {
    this.callback = callback;
  }

  @Override public void a(com.afollestad.materialdialogs.j dialog, View view, int which, CharSequence text) {
    callback.activity.tvIndustry.setText(text);
  }
}
