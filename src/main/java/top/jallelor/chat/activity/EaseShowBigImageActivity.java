/*
 * Shows one chat image full screen. It uses a local file when the intent's uri points to one that
 * exists, otherwise it downloads the attachment of the given message id, and failing both it shows
 * a placeholder. A local file comes from ImageCache when cached, or is decoded by ImageLoadTask at
 * 640 by 960 off the main thread. Downloads write to a temp_ prefixed sibling of localUrl and
 * report to DownloadImageCallback. Back presses finish the activity and report RESULT_OK only when
 * returnResult is set.
 */
package top.jallelor.chat.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;

import java.io.File;

import me.relex.photodraweeview.PhotoDraweeView;

import top.jallelor.chat.R;
import top.jallelor.chat.network.ImageLoadTask;
import top.jallelor.chat.util.ImageCache;

/**
 * download and show original image
 */
public class EaseShowBigImageActivity extends AppCompatActivity {
    PhotoDraweeView photoView;

    /**
     * Taken from the localUrl extra and used only to derive the temporary download path.
     */
    String localUrl;
    int placeholderRes = R.drawable.ease_default_image;

    /**
     * Read only by onBackPressed.
     */
    boolean returnResult;
    Bitmap cachedBitmap;

    @SuppressLint("NewApi")
    private void downloadImage(String msgId) {
        EMLog.e("ShowBigImage", "download with messageId: " + msgId);
        File file = new File(localUrl);
        // Example: a localUrl of /a/b/img.jpg gives /a/b/temp_img.jpg.
        final String tempPath = file.getParent() + "/" +"temp_" + file.getName();
        DownloadImageCallback callback = new DownloadImageCallback(this, tempPath);
        EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
        // The callback is attached before the download starts, so it receives every status update
        // of this message.
        message.setMessageStatusCallback(callback);
        EMLog.e("ShowBigImage", "downloadAttachement");
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

    @Override
    public void onBackPressed() {
        if (returnResult) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ease_activity_show_big_image);
        super.onCreate(savedInstanceState);
        photoView = (PhotoDraweeView) findViewById(R.id.image);
        Uri uri = getIntent().getParcelableExtra("uri");
        localUrl = getIntent().getExtras().getString("localUrl");
        String msgId = getIntent().getExtras().getString("messageId");

        EMLog.d("ShowBigImage", "show big msgId:" + msgId);
        // The order of checks is: existing local file, then message download, then placeholder.
        if (uri != null && new File(uri.getPath()).exists()) {
            EMLog.d("ShowBigImage", "showbigimage file exists. directly show it");
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            cachedBitmap = ImageCache.getInstance().getBitmap(uri.getPath());
            if (cachedBitmap==null) {
                ImageLoadTask imageLoadTask = new ImageLoadTask(this,uri.getPath(), photoView, 640, 960);
                // Above API 10 the task is put on the shared thread pool instead of the default
                // executor.
                if (Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1) {
                    imageLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }else {
                    imageLoadTask.execute();
                }
            }else {
                photoView.setImageBitmap(cachedBitmap);
            }
        } else if (msgId != null) {
            downloadImage(msgId);
        } else {

            photoView.setImageResource(placeholderRes);
        }

        // PhotoTapListener receives this activity for every tap on the image.
        photoView.setOnViewTapListener(new PhotoTapListener(this));
    }


}
