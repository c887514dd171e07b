/*
 * A Butter Knife debouncing listener that filters quick repeat clicks and passes each remaining
 * click to MainActivity.onClick with the clicked view.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrawerLeftClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    DrawerLeftClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
