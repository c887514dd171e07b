/*
 * Opens MyInfoActivity from the holder's context when the avatar on a sent image is tapped. It
 * needs no conversation.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.activity.MyInfoActivity;

class RightAvatarClickListener implements View.OnClickListener {

    final ChatImageRightViewHolder holder;

    RightAvatarClickListener(ChatImageRightViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MyInfoActivity.start(holder.context);
    }
}
