/*
 * Supplies the body of an RxJava Observable that clears the cache for the settings screen. It
 * emits one string, the cache size text, and then completes.
 */
package top.jallelor.chat.activity;

import rx.Observable;
import rx.Subscriber;

import top.jallelor.chat.conversation.CacheUtils;

class CacheClearOnSubscribe implements Observable.OnSubscribe<String> {
    final SettingActivity activity;

    CacheClearOnSubscribe(SettingActivity activity) {
        this.activity = activity;
    }

    // clears the cache, then emits the remaining cache size
    public void clearCache(Subscriber<? super String> subscriber) {
        CacheUtils.clearCache();
        subscriber.onNext(CacheUtils.getCacheSizeText());
        // Completion follows the single onNext, so a subscriber sees exactly one value. Errors
        // thrown by CacheUtils are not caught here.
        subscriber.onCompleted();
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        clearCache(subscriber);
    }
}
