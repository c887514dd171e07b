/*
 * For each upload, UploadRequestBuilder calls one of these: with the URL on success, or with no
 * details on failure.
 */
package top.jallelor.chat.network;

/**
 * 文件上传回调
 */
public interface UploadCallback {

    void onUploadFailure();

    void onUploadSuccess(String url);
}
