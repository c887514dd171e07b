/*
 * Holds the image-message logic shared by chat view holders. getThumbnailPath maps an image path
 * to a "th"-prefixed file in Hyphenate's image directory. loadImage shows the cached bitmap for
 * that path, or starts a LoadImageTask when none is cached. showBigImage opens
 * EaseShowBigImageActivity for the full picture and sends a read ack for received one-to-one
 * messages. setDownloadCallback attaches a ThumbnailDownloadCallback that holds this holder to a
 * message.
 */
package top.jallelor.chat.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.PathUtil;

import java.io.File;

import top.jallelor.chat.activity.EaseShowBigImageActivity;
import top.jallelor.chat.log.Logger;
import top.jallelor.chat.util.ImageCache;

public abstract class BaseImageMessageViewHolder extends BaseChatViewHolder {

    public String getThumbnailPath(String path) {
        // Keeps only the file name. For example, "/a/b/123.jpg" gives "123.jpg" and the result is
        // imagePath + "/th123.jpg". A path without a slash gives lastIndexOf -1, plus 1 is 0, so
        // the whole string is kept.
        String thumbnailUrl = path.substring(path.lastIndexOf("/") + 1, path.length());
        return PathUtil.getInstance().getImagePath() + "/th" + thumbnailUrl;
    }

    protected void setDownloadCallback(EMMessage chatMessage) {
        chatMessage.setMessageStatusCallback(new ThumbnailDownloadCallback(this));
    }

    public boolean loadImage(String thumbnailUrl, ImageView iv, String originalPath, EMMessage message) {
        EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();

        // The cache key is the thumbnail path itself.
        Bitmap bitmap = ImageCache.getInstance().getBitmap(thumbnailUrl);
        if (bitmap != null) {
            Logger.info("BaseChatImageMessageViewHolder", "bitmap != null");
            iv.setImageBitmap(bitmap);
        } else {
            new LoadImageTask(this, thumbnailUrl, imgBody, message, originalPath, iv).execute();
        }

        // Returns true on both branches, including when loading is only queued.
        return true;

    }

    /**
     * Does nothing for a null message.
     */
    protected void showBigImage(EMMessage message) {
        if (null != message) {
            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
            Intent intent = new Intent(context, EaseShowBigImageActivity.class);
            File file = new File(imgBody.getLocalUrl());
            // If the full-size file is on disk, the viewer gets its file Uri. Otherwise it gets
            // the message id and local path to work from.
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                intent.putExtra("uri", uri);
            } else {
                intent.putExtra("messageId", message.getMsgId());
                intent.putExtra("localUrl", imgBody.getLocalUrl());
            }
            // Acks only received, not yet acked, single-chat messages. An ack failure is printed
            // and the viewer still opens.
            if (message != null && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()
                    && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            context.startActivity(intent);
        }
    }
}
