/*
 * Hyphenate callback for an image download. On success it posts a KeyValueHolder with key
 * UPDATE_CHAT_ACTIVITY_ADAPTER and a null value on the default EventBus, for subscribers of that
 * key. Errors and progress are ignored.
 */
package top.jallelor.chat.viewholder;

import com.hyphenate.EMCallBack;

import org.greenrobot.eventbus.EventBus;

import top.jallelor.chat.log.Logger;
import top.jallelor.chat.pair.KeyValueHolder;

class ThumbnailDownloadCallback implements EMCallBack {

    final BaseImageMessageViewHolder holder;

    ThumbnailDownloadCallback(BaseImageMessageViewHolder holder) {
        this.holder= holder;
    }

    @Override
    public void onSuccess() {
        Logger.info("devlog", "onSuccess图片下载完成");
        EventBus.getDefault().post(new KeyValueHolder("UPDATE_CHAT_ACTIVITY_ADAPTER", null));
    }

    @Override
    public void onError(int code, String error) {}

    @Override
    public void onProgress(int progress, String status) {}
}
