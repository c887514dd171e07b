/*
 * ButterKnife debounced listener whose doClick runs only for clicks the base class does not filter
 * out, and passes the clicked view to InfoEditActivity.onClick.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoEditAvatarClickListener extends DebouncingOnClickListener {
  final InfoEditActivity$$ViewBinder binder;
  final InfoEditActivity activity;

  InfoEditAvatarClickListener(InfoEditActivity$$ViewBinder binder, InfoEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
