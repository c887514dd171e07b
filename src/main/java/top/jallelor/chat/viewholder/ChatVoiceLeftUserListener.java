/*
 * Click handler that opens UserInfoActivity for the conversation's user id using the holder's
 * context; the conversation is fixed at construction, so each bound row needs its own instance.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.activity.UserInfoActivity;
import top.jallelor.chat.model.chat.Conversation;

class ChatVoiceLeftUserListener implements View.OnClickListener {

    final ChatVoiceLeftViewHolder holder;
    final Conversation conversation;

    ChatVoiceLeftUserListener(ChatVoiceLeftViewHolder holder, Conversation conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.start(holder.context, conversation.getUser().getId());
    }

}
