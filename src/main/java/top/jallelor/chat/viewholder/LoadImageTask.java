/*
 * Loads a chat image bitmap for a view holder. doInBackground decodes from local files on a worker
 * thread, and onPostExecute, on the main thread, caches the result under path and sets it on the
 * ImageView. When nothing could be decoded and the message has failed status, it starts a thread
 * to download the thumbnail instead.
 */
package top.jallelor.chat.viewholder;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.ImageUtils;

import java.io.File;

import top.jallelor.chat.util.ImageCache;

class LoadImageTask extends AsyncTask {

    final BaseImageMessageViewHolder holder;
    final String path;
    final EMImageMessageBody body;
    final EMMessage message;
    final String localPath;
    final ImageView imageView;

    LoadImageTask(BaseImageMessageViewHolder holder, String path, EMImageMessageBody body, EMMessage message, String localPath, ImageView imageView) {
        this.holder = holder;
        this.path = path;
        this.body = body;
        this.message = message;
        this.localPath = localPath;
        this.imageView = imageView;
    }


    protected Bitmap decodeImage(Object... params) {
        Bitmap bitmap = null;
        // Decoding is bounded to 960 by 960 pixels, a fixed size rather than the real screen size.
        int screenWidth = 960;
        int screenHeight = 960;
        // Files are tried in order: path, then the body's thumbnail path, then the local path for
        // sent messages only. The first existing file wins, and null is returned if none exists.
        if (new File(path).exists()) {
            bitmap = ImageUtils.decodeScaleImage(path, screenWidth, screenHeight);
        } else if (new File(body.thumbnailLocalPath()).exists()) {
            bitmap = ImageUtils.decodeScaleImage(body.thumbnailLocalPath(), screenWidth, screenHeight);
        } else if (message.direct() == EMMessage.Direct.SEND) {
            if (localPath != null && new File(localPath).exists()) {
                bitmap = ImageUtils.decodeScaleImage(localPath, screenWidth, screenHeight);
            }
        }
        return bitmap;
    }

    protected void onImageLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            // Cached under path even when the bitmap came from the thumbnail or local path.
            ImageCache.getInstance().putBitmap(path, bitmap);
            imageView.setImageBitmap(bitmap);
        } else if (message.status() == EMMessage.Status.FAIL) {
            new Thread(new DownloadThumbnailRunnable(this)).start();
        }
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return decodeImage(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onImageLoaded((Bitmap) o);
    }

}
