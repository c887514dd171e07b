package top.jallelor.chat.activity;

import rx.Observable;
import rx.Subscriber;

import top.jallelor.chat.conversation.CacheUtils;

class CacheSizeLoader implements Observable.OnSubscribe {
    final SettingActivity activity;

    CacheSizeLoader(SettingActivity activity) {
        this.activity = activity;
    }

    // clears the cache, then emits the remaining cache size
    public void loadCacheSize(Subscriber<? super String> subscriber) {
        CacheUtils.clearCache();
        subscriber.onNext(CacheUtils.getCacheSizeText());
        subscriber.onCompleted();
    }

    @Override
    public void call(Object o) {
        loadCacheSize((Subscriber) o);
    }
}
