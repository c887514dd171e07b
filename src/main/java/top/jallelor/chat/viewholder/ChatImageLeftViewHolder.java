/*
 * Binds a received image message row: the time, the sender's avatar and the image, which shows a
 * spinner until a thumbnail is ready. initViews looks up the three views that bind fills, so it
 * has to run first.
 */
package top.jallelor.chat.viewholder;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;

import java.io.File;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.Conversation;

/**
 * 接收图片消息ViewHolder
 */
public class ChatImageLeftViewHolder extends BaseImageMessageViewHolder  {

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_image_message_left_viewholder;
    }

    TextView timestamp;
    SimpleDraweeView avatar;
    SimpleDraweeView image;

    /**
     * 绑定数据
     */
    @Override
    public void bind(Object data) {

        // data must be a Conversation whose message has an image body; otherwise a cast below
        // throws ClassCastException.
        Conversation conversation = (Conversation) data;

        ConversationHelper.bindMessageTime(conversation, timestamp);
        avatar.setImageURI(conversation.getUser().getHomePicture());
        // The spinner is set first, so a reused row never shows the previous message's picture
        // while it waits.
        image.setImageResource(R.drawable.loading_spinner);

        EMImageMessageBody imgBody = (EMImageMessageBody) conversation.getEmMessage().getBody();
        if (imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING || imgBody.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
            // thumbnail still downloading: refresh when it completes
            setDownloadCallback( conversation.getEmMessage());
        } else {
            String thumbnailUrl = imgBody.thumbnailLocalPath();
            // If the SDK's thumbnail file is missing, a thumbnail path derived from the full
            // image's local path is used instead.
            if (!new File(thumbnailUrl).exists()) {
                thumbnailUrl = getThumbnailPath(imgBody.getLocalUrl());
            }
            loadImage(thumbnailUrl, image, imgBody.getLocalUrl(), conversation.getEmMessage());
        }

        // Listeners are set on every bind so that they refer to this row's current conversation.
        avatar.setOnClickListener(new LeftAvatarClickListener(this, conversation));

        image.setOnClickListener(new LeftImageClickListener(this, conversation));

    }


    /**
     * 初始化组件
     */
    @Override
    protected void initViews() {
        timestamp = (TextView) itemView.findViewById(R.id.timestamp);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_user_avatar);
        image = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
    }
}
