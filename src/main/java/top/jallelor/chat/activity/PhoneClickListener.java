/*
 * ButterKnife debounced click listener that forwards each accepted click, with its view, to the
 * bound AccountInfoActivity's onClick instead of handling it here.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
  final AccountInfoActivity$$ViewBinder binder;
  final AccountInfoActivity activity;

  PhoneClickListener(AccountInfoActivity$$ViewBinder binder, AccountInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
