/*
 * Debounced click handler that the flower dialog's binder installs on the deliver view; each
 * accepted click is passed to the dialog's onClick with the clicked view.
 */
package top.jallelor.chat.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverFlowerClickListener extends DebouncingOnClickListener {
  final DeliverFlowerDialog$$ViewBinder binder;
  final DeliverFlowerDialog dialog;

  DeliverFlowerClickListener(DeliverFlowerDialog$$ViewBinder binder, DeliverFlowerDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
