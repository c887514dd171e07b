/*
 * Click handler for the guide's go button that clears the first-launch flag, opens login/register,
 * and finishes the adapter's activity.
 */
package top.jallelor.chat.activity;

import android.view.View;

import top.jallelor.chat.cache.UserPreferences;

class GuideGoClickListener implements View.OnClickListener {
  final GuidePagerAdapter adapter;

  GuideGoClickListener(GuidePagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View view) {
    UserPreferences.getInstance(adapter.activity).setFirstLaunch(false);
    LoginRegisterActivity.start(adapter.guideActivity);
    adapter.activity.finish();
  }
}
