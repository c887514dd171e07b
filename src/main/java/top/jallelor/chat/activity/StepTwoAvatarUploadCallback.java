/*
 * Receives the avatar upload result during step two of registration. On success it finishes the
 * registration using the upload result.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.network.UploadCallback;

class StepTwoAvatarUploadCallback implements UploadCallback {
    final RegisterStepTwoActivity activity;

    StepTwoAvatarUploadCallback(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailure() {

    }

    @Override
    public void onUploadSuccess(String result) {
        // The result string from the upload is passed unchanged to submitRegister. A failed upload
        // does nothing, so registration is not submitted.
        activity.submitRegister(result);
    }
}
