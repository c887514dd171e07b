/*
 * Row holder for a right-side text message. initViews caches the timestamp, avatar and content
 * views, and bind fills them from a Conversation: the time through ConversationHelper, the text as
 * the message preview, and the avatar from the user's home picture.
 */
package top.jallelor.chat.viewholder;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.Conversation;

public class ChatTextRightViewHolder extends BaseChatViewHolder {

    TextView timestampView;
    SimpleDraweeView avatarView;
    TextView contentView;

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_text_message_right_viewholder;
    }

    @Override
    public void bind(Object object) {
        // The row object must be a Conversation; anything else fails this cast.
        final Conversation conversation = (Conversation) object;
        ConversationHelper.bindMessageTime(conversation, timestampView);

        contentView.setText(ConversationHelper.getMessagePreview(conversation.getEmMessage()));
        avatarView.setImageURI(conversation.getUser().getHomePicture());
        // A new listener is attached on every bind, replacing the previous one.
        avatarView.setOnClickListener(new ChatTextRightAvatarListener(this));
    }

    @Override
    protected void initViews() {
        timestampView = (TextView) itemView.findViewById(R.id.timestamp);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_user_avatar);
        contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
    }

}
