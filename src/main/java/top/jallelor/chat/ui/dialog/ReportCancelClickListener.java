/*
 * Debounced click handler the report binder sets on the cancel view; it passes the clicked view to
 * the report dialog's onClick.
 */
package top.jallelor.chat.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportCancelClickListener extends DebouncingOnClickListener {
  final ReportDialog$$ViewBinder binder;
  final ReportDialog dialog;

  ReportCancelClickListener(ReportDialog$$ViewBinder binder, ReportDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
