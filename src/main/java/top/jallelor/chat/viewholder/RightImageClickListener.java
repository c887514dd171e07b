/*
 * Opens the full-size viewer for the captured conversation's message through
 * ChatImageRightViewHolder's showBigImage. The read ack there applies only to received messages.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.model.chat.Conversation;

class RightImageClickListener implements View.OnClickListener {

    final ChatImageRightViewHolder holder;
    final Conversation conversation;

    RightImageClickListener(ChatImageRightViewHolder holder, Conversation conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        holder.showBigImage(this.conversation.getEmMessage());
    }
}
