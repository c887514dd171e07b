/*
 * Wraps a Retrofit Observable of BaseEntity. execute can show a loading dialog, then subscribes on
 * the io scheduler, observes on the main thread, and routes each response or failure into finish.
 * finish hides the dialog and calls onSuccess with the data when resultCode is 0; otherwise it
 * shows the message as a toast and calls onError with the code. setObservable must be called
 * before execute.
 */
package top.jallelor.chat.network;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.util.ToastUtil;
import top.jallelor.chat.widget.LoadingDialogUtil;

/**
 * 网络请求构建器:子线程请求,主线程回调,解出BaseEntity
 */
public class ApiRequestBuilder<T> {

    /**
     * The only code treated as success; any other value, including the -1 used for network
     * failures, goes to onError.
     */
    public static final int RESULT_OK = 0;

    private final Context context;
    /**
     * A raw type: the subscriber expects every item it emits to be a BaseEntity.
     */
    private Observable observable;
    private boolean loading;

    public ApiRequestBuilder(Context context) {
        this.context = context;
    }

    public ApiRequestBuilder<T> setObservable(Observable observable) {
        this.observable = observable;
        return this;
    }

    public ApiRequestBuilder<T> request(Observable observable) {
        return setObservable(observable);
    }

    public ApiRequestBuilder<T> enableLoading() {
        loading = true;
        return this;
    }

    public ApiRequestBuilder<T> showLoading() {
        return enableLoading();
    }

    /**
     * Returns this builder unchanged and checks nothing.
     */
    public ApiRequestBuilder<T> build() {
        return this;
    }

    public void subscribe(ApiCallback callback) {
        execute(callback);
    }

    @SuppressWarnings("unchecked")
    public void execute(final ApiCallback callback) {
        if (loading) {
            LoadingDialogUtil.showLoading(context);
        }
        // Each execute subscribes again, so calling it twice sends the request twice, since
        // Retrofit's observables are cold.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable, such as no connection or a non-2xx HTTP status, becomes
                        // code -1 with a fixed message, so finish takes the error path.
                        finish(callback, -1, "网络异常,请稍后重试", null);
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        // data is passed on without a cast, as whatever Gson parsed into the
                        // entity.
                        finish(callback, entity.resultCode, entity.message, entity.data);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void finish(ApiCallback callback, int resultCode, String message, Object data) {
        // The dialog is hidden first on both the success path and the error path.
        if (loading) {
            LoadingDialogUtil.hideLoading();
        }
        if (resultCode == RESULT_OK) {
            callback.onSuccess(data);
        } else {
            // For example, resultCode 3 shows the server's message and calls onError with an
            // ErrorBody whose errorCode is 3.
            ToastUtil.showToast(message);
            ErrorBody errorBody = new ErrorBody();
            errorBody.errorCode = resultCode;
            callback.onError(errorBody);
        }
    }
}
