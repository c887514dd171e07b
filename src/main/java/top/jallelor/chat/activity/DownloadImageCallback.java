/*
 * Both outcomes post their work to the UI thread, because the download callback can arrive on
 * another thread and views may only be touched on the UI thread.
 */
package top.jallelor.chat.activity;

import com.hyphenate.EMCallBack;
import com.hyphenate.util.ImageUtils;

// Download of the original image: shows it when done, the placeholder when it failed.
class DownloadImageCallback implements EMCallBack {
    final EaseShowBigImageActivity activity;
    final String tempPath;

    DownloadImageCallback(EaseShowBigImageActivity activity, String tempPath) {
        this.activity = activity;
        this.tempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Decodes the downloaded file at activity.localUrl within 640 by 960 bounds rather
                // than at full size.
                activity.photoView.setImageBitmap(ImageUtils.decodeScaleImage(activity.localUrl, 640, 960));
            }
        });
    }

    @Override
    public void onError(int code, String error) {
        activity.runOnUiThread(new ImageResourceRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
