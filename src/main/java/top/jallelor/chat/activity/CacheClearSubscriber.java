package top.jallelor.chat.activity;

import top.jallelor.chat.util.ToastUtil;

class CacheClearSubscriber implements f.c.b_2 {
    final SettingActivity activity;

    CacheClearSubscriber(SettingActivity activity) {
        this.activity = activity;
    }


    public void showCacheSize(String cacheSize) {
        ToastUtil.show("已清除");
        activity.tvCacheSize.setText(cacheSize);
    }

    @Override
    public void call(Object o) {
        showCacheSize((String) o);
    }
}
