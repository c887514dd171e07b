/*
 * RxJava 1 transformer that subscribes to the upstream on the IO scheduler and delivers its
 * emissions on the Android main thread.
 */
package top.jallelor.chat.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class IoMainTransformer implements Observable.Transformer {
    public Observable transform(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Object call(Object o) {
        return transform((Observable) o);
    }
}
