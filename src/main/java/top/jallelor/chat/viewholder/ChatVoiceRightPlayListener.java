/*
 * Click handler that starts voice playback for a right-side voice row by building a
 * VoicePlayClickListener for the conversation's message and passing the click straight to it.
 */
package top.jallelor.chat.viewholder;

import android.view.View;
import android.widget.ImageView;

import top.jallelor.chat.activity.BaseActivity;
import top.jallelor.chat.model.chat.Conversation;
import top.jallelor.chat.ui.VoicePlayClickListener;

class ChatVoiceRightPlayListener implements View.OnClickListener {

    final ChatVoiceRightViewHolder holder;
    final Conversation conversation;

    ChatVoiceRightPlayListener(ChatVoiceRightViewHolder holder, Conversation conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        // A fresh player listener is created on each click; holder.context must be a BaseActivity
        // or this cast fails, and a new unattached ImageView is passed as the third argument.
        new VoicePlayClickListener(conversation.getEmMessage(), holder.voiceIconView, new ImageView(holder.context),
                holder.adapter, (BaseActivity) holder.context).onClick(v);
    }

}
