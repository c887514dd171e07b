package top.jallelor.chat.activity;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import top.jallelor.chat.util.ToastUtil;

public abstract class ImagePickActivity extends BaseActivity {
    private ImagePickCallback pickCallback;

    private void handleCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (pickCallback != null) {
                pickCallback.onPicked(com.soundcloud.android.crop.a_2.a(data));
            }
        } else if (resultCode == 404) { // crop error
            if (pickCallback != null) {
                pickCallback.onPickFailed();
            }
            ToastUtil.show("选择失败,请重新选择");
        }
    }

    private void startCrop(Uri imageUri) {
        com.soundcloud.android.crop.a_2.a(imageUri, Uri.fromFile(new File(getCacheDir(), "" + System.currentTimeMillis()))).a().a(this);
    }


    public void setPickCallback(ImagePickCallback callback) {
        this.pickCallback = callback;
        com.soundcloud.android.crop.a_2.b(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9162: // image picked
                    startCrop(data.getData());
                    break;
                case 6709: // image cropped
                    handleCropResult(resultCode, data);
                    break;
            }

        }
    }
}
