/*
 * Click handler for the avatar on a right-side text row; it ignores the clicked view and opens
 * MyInfoActivity from the holder's context.
 */
package top.jallelor.chat.viewholder;

import android.view.View;

import top.jallelor.chat.activity.MyInfoActivity;

class ChatTextRightAvatarListener implements View.OnClickListener {

    final ChatTextRightViewHolder holder;

    ChatTextRightAvatarListener(ChatTextRightViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MyInfoActivity.start(holder.context);
    }

}
