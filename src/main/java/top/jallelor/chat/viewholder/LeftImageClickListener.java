/*
 * Opens the full-size viewer for the captured conversation's message through
 * ChatImageLeftViewHolder's showBigImage, which may also send a read ack.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.model.chat.Conversation;

class LeftImageClickListener implements View.OnClickListener {

    final ChatImageLeftViewHolder holder;
    final Conversation conversation;

    LeftImageClickListener(ChatImageLeftViewHolder holder, Conversation conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        holder.showBigImage(this.conversation.getEmMessage());
    }
}
