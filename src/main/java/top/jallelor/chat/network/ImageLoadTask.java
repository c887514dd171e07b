/*
 * Decodes the file at path, scaled to width and height, off the main thread. Back on the main
 * thread it stores the bitmap in ImageCache under path and shows it in the PhotoDraweeView.
 */
package top.jallelor.chat.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.hyphenate.util.ImageUtils;

import me.relex.photodraweeview.PhotoDraweeView;

import top.jallelor.chat.util.ImageCache;

/**
 * 后台解码本地大图并显示
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final Activity activity;
    private final String path;
    private final PhotoDraweeView photoView;
    private final int width;
    private final int height;

    public ImageLoadTask(Activity activity, String path, PhotoDraweeView photoView, int width, int height) {
        this.activity = activity;
        this.path = path;
        this.photoView = photoView;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap, meaning the decode failed, or a finishing activity skips both caching and
        // display, so a failed decode is never put in the cache.
        if (bitmap != null && !activity.isFinishing()) {
            ImageCache.getInstance().putBitmap(path, bitmap);
            photoView.setImageBitmap(bitmap);
        }
    }
}
