/*
 * Binds the cache-size label into the settings screen and attaches click listeners to the
 * account-info, logout and clean-cache views. Only the label is kept in a field, so unbind()
 * clears just that one.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
        target.tvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'");
        // These three views are looked up only to attach a listener, so the description names just
        // the method.
        view = finder.findRequiredView(source, R.id.account_info, "method 'onClick'");
        view.setOnClickListener(new SettingAccountInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
        view.setOnClickListener(new SettingLogoutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.clean_disk_cache, "method 'onClick'");
        view.setOnClickListener(new SettingCleanCacheClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvCacheSize = null;
    }
}
