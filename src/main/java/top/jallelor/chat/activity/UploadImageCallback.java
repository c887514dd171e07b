/*
 * Handles the avatar upload: on success the URL goes to updateAvatar, and on failure the user's
 * home picture is shown again.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.network.UploadCallback;

class UploadImageCallback implements UploadCallback {
    final InfoEditActivity activity;

    UploadImageCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailure() {
        // show the avatar I had before the pick again
        activity.ivUserAvatar.setImageURI(activity.user == null ? null : activity.user.getHomePicture());
    }

    @Override
    public void onUploadSuccess(String url) {
        activity.updateAvatar(url);
    }
}
