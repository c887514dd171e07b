/*
 * Shows an image message the user sent: time, avatar and image. The image starts as a loading
 * spinner until loadImage supplies the thumbnail. Tapping the avatar opens MyInfoActivity, and
 * tapping the image opens the big-image viewer. initViews must run before bind, because bind uses
 * the view fields it sets.
 */
package top.jallelor.chat.viewholder;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMImageMessageBody;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.Conversation;

/**
 * 用户发送图片ViewHolder
 */
public class ChatImageRightViewHolder extends BaseImageMessageViewHolder {


    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_image_message_right_viewholder;
    }

    TextView timestamp;
    SimpleDraweeView avatar;
    SimpleDraweeView image;

    /**
     * 绑定数据
     */
    @Override
    public void bind(Object data) {

        Conversation conversation = (Conversation) data;

        ConversationHelper.bindMessageTime(conversation, timestamp);
        avatar.setImageURI(conversation.getUser().getHomePicture());

        // The spinner is reset on every bind so a recycled holder does not keep showing the
        // previous message's picture while the new one loads.
        image.setImageResource(R.drawable.loading_spinner);

        EMImageMessageBody imgBody = (EMImageMessageBody) conversation.getEmMessage().getBody();

        final String filePath = imgBody.getLocalUrl();
        // Both the original path and the thumbnail path come from the body's local URL.
        String thumbnailUrl = getThumbnailPath(imgBody.getLocalUrl());
        loadImage(thumbnailUrl, image, filePath, conversation.getEmMessage());

        // New listeners are created on each bind and replace the old ones, so clicks act on the
        // conversation bound last.
        avatar.setOnClickListener(new RightAvatarClickListener(this));

        image.setOnClickListener(new RightImageClickListener(this, conversation));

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
