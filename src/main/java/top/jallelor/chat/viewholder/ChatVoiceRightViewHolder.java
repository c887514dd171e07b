/*
 * Row holder for a right-side voice message. initViews caches five child views; bind sets the time
 * through ConversationHelper, the avatar from the user's home picture and the length text from the
 * voice body, then wires the content view to playback and the avatar to MyInfoActivity. Fields are
 * package visible so the listeners can read voiceIconView, context and adapter.
 */
package top.jallelor.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMVoiceMessageBody;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.Conversation;

public class ChatVoiceRightViewHolder extends BaseChatViewHolder {

    TextView timestampView;
    SimpleDraweeView avatarView;
    TextView contentView;
    ImageView voiceIconView;
    TextView voiceLengthView;

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_voice_message_right_viewholder;
    }

    @Override
    public void bind(Object object) {
        final Conversation conversation = (Conversation) object;
        ConversationHelper.bindMessageTime(conversation, timestampView);
        avatarView.setImageURI(conversation.getUser().getHomePicture());
        // Assumes the message body is an EMVoiceMessageBody; any other message type fails this
        // cast.
        EMVoiceMessageBody messageBody = (EMVoiceMessageBody) conversation.getEmMessage().getBody();
        // context must be set before bind runs; the body's length fills the voice_length_second_s
        // format string.
        voiceLengthView.setText(context.getString(R.string.voice_length_second_s, messageBody.getLength()));

        // Both listeners are recreated on every bind, so each captures the conversation currently
        // shown in this row.
        contentView.setOnClickListener(new ChatVoiceRightPlayListener(this, conversation));
        avatarView.setOnClickListener(new ChatVoiceRightAvatarListener(this));
    }

    @Override
    protected void initViews() {
        timestampView = (TextView) itemView.findViewById(R.id.timestamp);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_user_avatar);
        contentView = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        voiceIconView = (ImageView) itemView.findViewById(R.id.iv_voice_icon);
        voiceLengthView = (TextView) itemView.findViewById(R.id.tv_voice_length);
    }

}
