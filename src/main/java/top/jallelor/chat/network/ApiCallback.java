/*
 * ApiRequestBuilder calls one of these on the main thread for each result.
 */
package top.jallelor.chat.network;

import top.jallelor.chat.model.body.ErrorBody;

/**
 * 网络请求回调
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    void onError(ErrorBody errorBody);
}
