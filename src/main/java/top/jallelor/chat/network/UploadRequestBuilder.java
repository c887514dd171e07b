/*
 * Sends a local file as a raw octet-stream body with HTTP PUT to upload/{objectName}, using
 * ApiRequestBuilder for threading, the optional loading dialog and resultCode handling.
 * UploadResultCallback narrows the result to UploadCallback, so every server or network error
 * becomes onUploadFailure. setFilePath must be called before execute, because a null path makes
 * new File throw.
 */
package top.jallelor.chat.network;

import android.app.Activity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.ErrorBody;

/**
 * 文件上传:把路径下的文件存为对象名,回调文件的URL
 */
public class UploadRequestBuilder {

    interface UploadApi {
        @PUT("upload/{objectName}")
        Observable<BaseEntity<String>> upload(@Path(value = "objectName", encoded = true) String objectName,
                                              @Body RequestBody file);
    }

    private final Activity activity;
    private String objectName;
    private String filePath;
    private boolean loading;

    public UploadRequestBuilder(Activity activity) {
        this.activity = activity;
    }

    public UploadRequestBuilder setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    public UploadRequestBuilder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public UploadRequestBuilder enableLoading() {
        loading = true;
        return this;
    }

    public UploadRequestBuilder build() {
        return this;
    }

    public void execute(UploadCallback callback) {
        File file = new File(filePath);
        // A missing path or a directory fails at once, with no request and no loading dialog.
        if (!file.isFile()) {
            callback.onUploadFailure();
            return;
        }
        // The whole file becomes the body; OkHttp reads it from disk when the request is sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        ApiRequestBuilder<String> builder = new ApiRequestBuilder<String>(activity)
                .setObservable(RetrofitProvider.getRetrofit().create(UploadApi.class).upload(objectName, body));
        // The flag is copied to the inner builder, which then both shows and hides the dialog.
        if (loading) {
            builder.enableLoading();
        }
        builder.build().execute(new UploadResultCallback(callback));
    }

    /**
     * Drops the ErrorBody code; ApiRequestBuilder has already shown the server message by the time
     * onError runs.
     */
    static class UploadResultCallback implements ApiCallback<String> {
        final UploadCallback callback;

        UploadResultCallback(UploadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String url) {
            callback.onUploadSuccess(url);
        }

        @Override
        public void onError(ErrorBody errorBody) {
            callback.onUploadFailure();
        }
    }
}
