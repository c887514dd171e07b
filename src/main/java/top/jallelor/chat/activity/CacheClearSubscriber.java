/*
 * Receives the cache size string emitted after a clear. It shows a toast saying the cache was
 * cleared, then writes the size into the settings screen's label.
 */
package top.jallelor.chat.activity;

import rx.functions.Action1;

import top.jallelor.chat.util.ToastUtil;

class CacheClearSubscriber implements Action1<String> {
    final SettingActivity activity;

    CacheClearSubscriber(SettingActivity activity) {
        this.activity = activity;
    }


    public void showCacheSize(String cacheSize) {
        ToastUtil.showToast("已清除");
        // This writes to a view, so it has to be delivered on the UI thread.
        activity.tvCacheSize.setText(cacheSize);
    }

    @Override
    public void call(String cacheSize) {
        showCacheSize(cacheSize);
    }
}
