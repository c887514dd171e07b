/*
 * Attaches debounced click handlers to the report and cancel views of the report layout, both
 * forwarding to the dialog's onClick; no fields are bound, so unbind is empty.
 */
package top.jallelor.chat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class ReportDialog$$ViewBinder<T extends ReportDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws if either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.report, "method 'onClick'");
    view.setOnClickListener(new ReportClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(new ReportCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
