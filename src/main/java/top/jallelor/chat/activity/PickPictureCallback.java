/*
 * Once an image is picked, uploads the file at the URI's path under the object name from
 * UploadPathUtil.userPicturePath, showing a loading indicator. The outcome goes to the
 * UploadCallback given at construction. A failed pick does nothing.
 */
package top.jallelor.chat.activity;

import android.net.Uri;

import top.jallelor.chat.network.UploadCallback;
import top.jallelor.chat.network.UploadRequestBuilder;
import top.jallelor.chat.util.UploadPathUtil;

class PickPictureCallback implements ImagePickCallback {
    final InfoEditActivity activity;
    final int position;
    final UploadCallback uploadCallback;

    PickPictureCallback(InfoEditActivity activity, int position, UploadCallback uploadCallback) {
        this.activity = activity;
        this.position = position;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onPickFailed() {
    }

    @Override
    public void onPicked(Uri uri) {
        new UploadRequestBuilder(activity)
                .setObjectName(UploadPathUtil.userPicturePath())
                .setFilePath(uri.getPath())
                .enableLoading()
                .build()
                .execute(uploadCallback);
    }
}
