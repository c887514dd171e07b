/*
 * When the dialog button is pressed, sends the image at path to the chat's target user as a
 * Hyphenate image message and adds it to the list at once as sent by selfUser.
 */
package top.jallelor.chat.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMMessage;

import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.Conversation;

class SendImageCallback implements MaterialDialog.SingleButtonCallback {
    final ChatActivity activity;
    final String path;

    SendImageCallback(ChatActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The false argument tells the SDK not to send the original image.
        EMMessage message = EMMessage.createImageSendMessage(path, false, activity.targetUser.getHxUserName());
        ConversationHelper.sendMessage(message);
        // Added to the list locally right after sending, without waiting for delivery.
        activity.conversations.add(new Conversation(activity.selfUser, message));
        activity.refreshAdapter();
    }
}
