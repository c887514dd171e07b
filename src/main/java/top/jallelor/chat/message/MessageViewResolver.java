/*
 * Maps each position of a conversation list to the view holder class that should display it, for
 * an adapter that asks through the ViewTypeRouter interface. A postcard custom type always goes to
 * the left postcard holder. Text, image and voice messages go to a left holder when received and a
 * right holder otherwise. Any other message also falls back to the postcard holder.
 */
package top.jallelor.chat.message;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.util.List;

import top.jallelor.chat.adapter.ViewTypeRouter;
import top.jallelor.chat.viewholder.BaseChatViewHolder;
import top.jallelor.chat.viewholder.ChatTextRightViewHolder;
import top.jallelor.chat.viewholder.ChatVoiceLeftViewHolder;
import top.jallelor.chat.viewholder.ChatVoiceRightViewHolder;
import top.jallelor.chat.viewholder.ChatPostcardLeftViewHolder;
import top.jallelor.chat.viewholder.ChatTextLeftViewHolder;
import top.jallelor.chat.viewholder.ChatImageLeftViewHolder;
import top.jallelor.chat.viewholder.ChatImageRightViewHolder;
import top.jallelor.chat.model.chat.Conversation;

/**
 * view解析器
 */
public class MessageViewResolver implements ViewTypeRouter {

    /**
     * Elements must be Conversation instances, because getViewClass casts each one.
     */
    private final List<?> conversations;

    public MessageViewResolver(List<?> conversations) {
        this.conversations = conversations;
    }

    @Override
    public boolean isItemEnabled(int position) {
        return true;
    }

    @Override
    public Class<? extends BaseChatViewHolder> getViewClass(int position) {
        // A non-Conversation element here throws ClassCastException.
        return resolveViewClass((Conversation) conversations.get(position));
    }

    @Override
    public int getTypeCount() {
        return viewTypeCount();
    }


    public static int viewTypeCount() {
        // Seven matches the distinct holder classes resolveViewClass can return: one postcard plus
        // left and right variants for text, image and voice.
        return 7;
    }


    public static Class<? extends BaseChatViewHolder> resolveViewClass(Conversation message) {
        EMMessage emMessage = message.getEmMessage();
        // 自定义消息类型
        if (message.getCustomMessageType() == Conversation.MESSAGE_TYPE_POSTCARD) {
            return ChatPostcardLeftViewHolder.class;
        }
        // Messages that match none of the three kinds below keep this postcard holder.
        Class<? extends BaseChatViewHolder> viewClass = ChatPostcardLeftViewHolder.class;
        // Either the body class or the declared type is enough to pick a branch, and text is
        // tested before image and voice.
        if (emMessage.getBody() instanceof EMTextMessageBody || emMessage.getType() == EMMessage.Type.TXT) {
            viewClass = emMessage.direct() == EMMessage.Direct.RECEIVE ? ChatTextLeftViewHolder.class : ChatTextRightViewHolder.class;
        } else if (emMessage.getBody() instanceof EMImageMessageBody || emMessage.getType() == EMMessage.Type.IMAGE) {
            viewClass = emMessage.direct() == EMMessage.Direct.RECEIVE ? ChatImageLeftViewHolder.class : ChatImageRightViewHolder.class;
        } else if (emMessage.getBody() instanceof EMVoiceMessageBody || emMessage.getType() == EMMessage.Type.VOICE) {
            viewClass = emMessage.direct() == EMMessage.Direct.RECEIVE ? ChatVoiceLeftViewHolder.class : ChatVoiceRightViewHolder.class;
        }
        return viewClass;
    }


}
