/*
 * One listener is shared by the left drawer's menu views and tells them apart by identity. Home
 * only closes the drawer, the other three open their screens, and any other view is ignored.
 */
package top.jallelor.chat.activity;

import android.view.View;

class LeftDrawerMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    LeftDrawerMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftViewHolder.home) {
            activity.leftDrawer.closeDrawer();
        } else if (v == activity.leftViewHolder.edit) {
            InfoEditActivity.start(activity);
        } else if (v == activity.leftViewHolder.likes) {
            FavoriteUserListActivity.start(activity);
        } else if (v == activity.leftViewHolder.setting) {
            SettingActivity.start(activity);
        }
    }
}
