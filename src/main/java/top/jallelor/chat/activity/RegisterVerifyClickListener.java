/*
 * Passes a debounced click on the register screen to RegisterActivity.onClick, which picks the
 * action by view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterVerifyClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewBinder binder;
    final RegisterActivity activity;

    RegisterVerifyClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class filters out rapid repeat clicks and calls doClick only for clicks
     * it lets through.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
