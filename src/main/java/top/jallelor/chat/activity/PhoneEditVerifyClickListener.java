/*
 * A Butter Knife debouncing listener that filters quick repeat clicks and passes each remaining
 * click to PhoneEditActivity.onClick with the clicked view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneEditVerifyClickListener extends DebouncingOnClickListener {
    final PhoneEditActivity$$ViewBinder binder;
    final PhoneEditActivity activity;

    PhoneEditVerifyClickListener(PhoneEditActivity$$ViewBinder binder, PhoneEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
