/*
 * Avatar click handler for a right-side voice row; it ignores the clicked view and opens
 * MyInfoActivity from the holder's context.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.activity.MyInfoActivity;

class ChatVoiceRightAvatarListener implements View.OnClickListener {

    final ChatVoiceRightViewHolder holder;

    ChatVoiceRightAvatarListener(ChatVoiceRightViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MyInfoActivity.start(holder.context);
    }

}
