/*
 * Opens UserInfoActivity for the conversation's user when the avatar in a ChatTextLeftViewHolder
 * is tapped, using the holder's context. The user id is read at click time from the conversation
 * captured at construction.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.activity.UserInfoActivity;
import top.jallelor.chat.model.chat.Conversation;

class LeftTextAvatarClickListener implements View.OnClickListener {

    final ChatTextLeftViewHolder holder;
    final Conversation conversation;

    LeftTextAvatarClickListener(ChatTextLeftViewHolder holder, Conversation conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.start(holder.context, this.conversation.getUser().getId());
    }
}
