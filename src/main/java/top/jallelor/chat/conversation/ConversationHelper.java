/*
 * Wraps the chat SDK's manager for reading, sending and deleting conversations and messages. It
 * also formats a message's preview text and time, and loads the server profiles of every
 * conversation partner into a callback.
 */
package top.jallelor.chat.conversation;

import android.text.TextUtils;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.jallelor.chat.activity.MainActivity;
import top.jallelor.chat.activity.ContactUsersCallback;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.chat.Conversation;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

/**
 * 会话与消息的常用操作
 */
public class ConversationHelper {

    public static void markConversationRead(String hxUser) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(hxUser);
        // getConversation gives null when there is no conversation with that user, and that case
        // is skipped.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    public static void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void resendMessage(EMMessage message) {
        // Resending is the same SDK send call made again on the existing message object.
        sendMessage(message);
    }

    public static EMMessage sendTextMessage(String text, String toHxUser) {
        EMMessage message = EMMessage.createTxtSendMessage(text, toHxUser);
        sendMessage(message);
        return message;
    }

    public static CharSequence getMessagePreview(EMMessage message) {
        // A null message previews as empty text, as does any type other than text, image and
        // voice.
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            default:
                return "";
        }
    }

    public static void deleteConversation(String hxUser) {
        EMClient.getInstance().chatManager().deleteConversation(hxUser, true);
    }

    public static void bindMessageTime(Conversation conversation, TextView textView) {
        Date time = new Date(conversation.getEmMessage().getMsgTime());
        // Compares calendar days as yyyy-MM-dd strings in the default time zone. A message from
        // today at 09:30 shows 09:30, while one from an earlier day shows month-day and time,
        // without the year.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String pattern = today.equals(new SimpleDateFormat("yyyy-MM-dd").format(time)) ? "HH:mm" : "MM-dd HH:mm";
        textView.setText(new SimpleDateFormat(pattern).format(time));
    }

    /**
     * 取出所有会话对方的资料,交给回调生成会话列表
     */
    public static void loadConversations(MainActivity activity, ContactUsersCallback callback) {
        List<String> names = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet());
        // With no conversations no request is made. The callback gets an empty list at once, which
        // empties the contact list and ends the refresh.
        if (names.isEmpty()) {
            callback.onSuccess(new ArrayList<User>());
            return;
        }
        UserBody body = new UserBody();
        // Chat user names are sent comma-joined, so the names u1 and u2 become "u1,u2".
        body.setHxUserNames(TextUtils.join(",", names));
        new ApiRequestBuilder<>(activity)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).getChatUserList(body))
                .build()
                .execute(callback);
    }
}
