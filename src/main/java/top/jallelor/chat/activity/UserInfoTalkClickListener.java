/*
 * Passes a debounced click on the talk button to UserInfoActivity.onClick, which dispatches by
 * view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoTalkClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    UserInfoTalkClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener filters repeated clicks before calling this with the tapped view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
