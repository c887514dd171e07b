/*
 * Gives subclasses a two-step image pick: first choose an image, then crop it square. pickImage
 * stores the callback and opens the picker. onActivityResult sends a picked image to the crop
 * step, and the crop result goes to the stored callback.
 */
package top.jallelor.chat.activity;

import android.content.Intent;
import android.net.Uri;

import com.soundcloud.android.crop.Crop;

import java.io.File;

import top.jallelor.chat.util.ToastUtil;

public abstract class ImagePickActivity extends BaseActivity {
    /**
     * This is set by each pickImage call and read when the crop result arrives. A second pick
     * before the first finishes replaces the earlier callback.
     */
    private ImagePickCallback pickCallback;

    private void handleCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (pickCallback != null) {
                pickCallback.onPicked(Crop.getOutput(data));
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            if (pickCallback != null) {
                pickCallback.onPickFailed();
            }
            ToastUtil.showToast("选择失败,请重新选择");
        }
    }

    private void startCrop(Uri imageUri) {
        // The crop output is a file in the cache directory, named by the current time in
        // milliseconds, so each crop writes a new file.
        Crop.of(imageUri, Uri.fromFile(new File(getCacheDir(), "" + System.currentTimeMillis()))).asSquare().start(this);
    }


    public void pickImage(ImagePickCallback callback) {
        this.pickCallback = callback;
        Crop.pickImage(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Crop.REQUEST_PICK:
                // If the pick is cancelled, no crop starts and the callback is never called.
                if (resultCode == RESULT_OK) {
                    startCrop(data.getData());
                }
                break;
            case Crop.REQUEST_CROP:
                handleCropResult(resultCode, data);
                break;
        }
    }
}
