/*
 * Shows a received card message carrying another user's profile. The avatar and the large image
 * both load that user's home picture, and the holder also shows the nickname, age and zodiac. bind
 * reads everything from conversation.getUser(), so a conversation without a user cannot be bound.
 */
package top.jallelor.chat.viewholder;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import top.jallelor.chat.R;
import top.jallelor.chat.model.chat.Conversation;
import top.jallelor.chat.ui.view.StateButton;

/**
 * 名片消息ViewHolder
 */
public class ChatPostcardLeftViewHolder extends BaseChatViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_postcard_message_left_viewholder;
    }

    TextView timestamp;
    SimpleDraweeView avatar;
    SimpleDraweeView image;
    TextView nickname;
    StateButton age;
    StateButton zodiac;

    /**
     * 绑定数据
     */
    @Override
    public void bind(Object data) {

        Conversation conversation = (Conversation) data;

        avatar.setImageURI(conversation.getUser().getHomePicture());
        image.setImageURI(conversation.getUser().getHomePicture());
        nickname.setText(conversation.getUser().getNickName());
        // The age is passed as the format argument of the age_s string resource, not shown raw.
        age.setText(context.getString(R.string.age_s,conversation.getUser().getAge()));
        zodiac.setText(conversation.getUser().getZodiac());
    }


    /**
     * 初始化组件
     */
    @Override
    protected void initViews() {
        // Each cast must match the view type in the layout. A mismatch throws ClassCastException
        // when the views are set up, not later in bind.
        timestamp = (TextView) itemView.findViewById(R.id.timestamp);
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_user_avatar);
        image = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
        nickname = (TextView)itemView.findViewById(R.id.tv_nickname);
        age = (StateButton)itemView.findViewById(R.id.tv_age);
        zodiac = (StateButton)itemView.findViewById(R.id.tv_zodiac);

    }
}
