/*
 * On a successful upload, passes the returned URL to InfoEditActivity.insertPicture; a failed
 * upload changes nothing.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.network.UploadCallback;

class PictureUploadCallback implements UploadCallback {
    final InfoEditActivity activity;

    PictureUploadCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailure() {
    }

    @Override
    public void onUploadSuccess(String url) {
        activity.insertPicture(url);
    }
}
