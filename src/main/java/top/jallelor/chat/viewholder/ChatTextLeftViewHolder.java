/*
 * Shows a received text message: the time, a preview text built by ConversationHelper from the
 * message, and the sender's avatar. Tapping the avatar opens that sender's UserInfoActivity.
 */
package top.jallelor.chat.viewholder;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.Conversation;

/**
 * 接收文本消息ViewHolder
 */
public class ChatTextLeftViewHolder extends BaseChatViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_text_message_left_viewholder;
    }

    TextView timestamp;
    SimpleDraweeView avatar;
    TextView content;

    /**
     * 绑定数据
     */
    @Override
    public void bind(Object data) {

        Conversation conversation = (Conversation) data;

        ConversationHelper.bindMessageTime(conversation, timestamp);
        // Shows ConversationHelper's preview of the message instead of reading the message body
        // directly.
        content.setText(ConversationHelper.getMessagePreview(conversation.getEmMessage()));
        avatar.setImageURI(conversation.getUser().getHomePicture());

        // The listener captures the conversation from this bind, so after recycling a tap opens
        // the user bound last.
        avatar.setOnClickListener(new LeftTextAvatarClickListener(this, conversation));
    }


    /**
     * 初始化组件
     */
    @Override
    protected void initViews() {
        timestamp = (TextView) itemView.findViewById(R.id.timestamp);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_user_avatar);
        content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
    }
}
