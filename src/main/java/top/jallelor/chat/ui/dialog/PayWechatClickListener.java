/*
 * Debounced click handler the pay binder sets on the WeChat Pay view; it hands the clicked view to
 * the pay dialog's onClick.
 */
package top.jallelor.chat.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayWechatClickListener extends DebouncingOnClickListener {
  final PayDialog$$ViewBinder binder;
  final PayDialog dialog;

  PayWechatClickListener(PayDialog$$ViewBinder binder, PayDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
