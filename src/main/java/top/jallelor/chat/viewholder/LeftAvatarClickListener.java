/*
 * Opens UserInfoActivity for the conversation's user when the avatar in a ChatImageLeftViewHolder
 * is tapped, using the holder's context. The user id is read at click time from the conversation
 * captured at construction.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.activity.UserInfoActivity;
import top.jallelor.chat.model.chat.Conversation;

class LeftAvatarClickListener implements View.OnClickListener {

    final ChatImageLeftViewHolder holder;
    final Conversation conversation;

    LeftAvatarClickListener(ChatImageLeftViewHolder holder, Conversation conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.start(holder.context, this.conversation.getUser().getId());
    }
}
