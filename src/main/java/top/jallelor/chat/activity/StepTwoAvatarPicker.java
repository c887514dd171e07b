/*
 * Receives the registration avatar pick: it previews the image and records its path for the submit
 * check and upload.
 */
package top.jallelor.chat.activity;

import android.net.Uri;

class StepTwoAvatarPicker implements ImagePickCallback {
    final RegisterStepTwoActivity activity;

    StepTwoAvatarPicker(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickFailed() {

    }

    @Override
    public void onPicked(Uri uri) {
        activity.ivUserAvatar.setImageURI(uri);
        // Only the Uri's path component is kept; the submit listener refuses to proceed while it
        // is empty.
        activity.avatarPath = uri.getPath();
    }
}
