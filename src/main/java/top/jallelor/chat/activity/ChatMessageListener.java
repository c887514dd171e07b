/*
 * Appends the target user's messages from each Hyphenate batch to ChatActivity's conversations
 * list, reading targetUser and conversations from the activity, so both must be set before
 * messages arrive.
 */
package top.jallelor.chat.activity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.Conversation;

// Called on any thread; adds the target user's new messages to the chat on the UI thread.
class ChatMessageListener implements EMMessageListener {
    final ChatActivity activity;

    ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(final List<EMMessage> messages) {
        // The list and adapter are only touched on the UI thread, so the whole loop is posted
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String target = activity.targetUser.getHxUserName();
                for (EMMessage message : messages) {
                    // Calling equals on target means a message with a null sender is skipped
                    // without throwing.
                    if (target.equals(message.getFrom())) {
                        activity.conversations.add(new Conversation(activity.targetUser, message));
                    }
                }
                // Runs once per batch, after the loop, even when no message in the batch came from
                // the target.
                ConversationHelper.markConversationRead(target);
                // Refreshing once after all the adds updates the adapter once per batch.
                activity.refreshAdapter();
            }
        });
    }
}
