/*
 * A Butter Knife debouncing listener that filters quick repeat clicks and passes each remaining
 * click to LoginRegisterActivity.onClick with the clicked view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
    final LoginRegisterActivity$$ViewBinder binder;
    final LoginRegisterActivity activity;

    RegisterClickListener(LoginRegisterActivity$$ViewBinder binder, LoginRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
