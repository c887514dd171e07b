package top.jallelor.chat.activity;

import top.jallelor.chat.conversation.CacheUtil;

class CacheSizeLoader implements f.l {
    final SettingActivity activity;

    CacheSizeLoader(SettingActivity activity) {
        this.activity = activity;
    }

    // clears the cache, then emits the remaining cache size
    public void loadCacheSize(f.v<? super String> subscriber) {
        CacheUtil.clearCache();
        subscriber.onNext(CacheUtil.getCacheSize());
        subscriber.onCompleted();
    }

    @Override
    public void call(Object o) {
        loadCacheSize((f.v) o);
    }
}
