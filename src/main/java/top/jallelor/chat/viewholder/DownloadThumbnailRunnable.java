/*
 * Asks the Hyphenate chat manager to download the thumbnail of the task's message. LoadImageTask
 * runs it on a new thread when decoding found no image for a failed message.
 */
package top.jallelor.chat.viewholder;

import com.hyphenate.chat.EMClient;

import top.jallelor.chat.log.Logger;

class DownloadThumbnailRunnable implements Runnable {

    final LoadImageTask task;

    DownloadThumbnailRunnable(LoadImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Logger.info("devlog", "去下载图片");
        EMClient.getInstance().chatManager().downloadThumbnail(task.message);
    }
}
