/*
 * Passes a debounced click on the account info item to SettingActivity.onClick, which chooses the
 * action by view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAccountInfoClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingAccountInfoClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat clicks, then calls this method with the clicked
     * view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
