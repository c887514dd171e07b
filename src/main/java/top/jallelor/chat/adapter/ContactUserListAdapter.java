/*
 * Renders each contact row of a conversation list. getView reuses or inflates a row, then fills in
 * the contact's avatar, nickname, last-message preview and unread badge, and attaches tap and
 * long-press listeners. The ViewHolder is bound once per inflated row and kept in the view tag, so
 * recycled rows skip the id lookups.
 */
package top.jallelor.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.ContactUser;

public class ContactUserListAdapter extends BaseListAdapter {

  public ContactUserListAdapter(Context context, List<ContactUser> items) {
    super(context, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    // A null convertView means no recycled row is available, so a new one is inflated and its
    // holder stored in the tag; otherwise the tag is read back.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_contact_user_list, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    ContactUser user = (ContactUser) items.get(position);
    // The views are filled only when the contact, its user and its conversation are all present;
    // otherwise the row is returned as inflated or recycled.
    if (user != null && user.getUser() != null && user.getEmConversation() != null) {
      holder.ivUserAvatar.setImageURI(user.getUser().getHomePicture());
      holder.tvNickname.setText(user.getUser().getNickName());
      holder.tvLastMessage.setText(
          ConversationHelper.getMessagePreview(user.getEmConversation().getLastMessage()));
      // Example: an unread count of 3 shows the badge, while 0 sets GONE so the badge takes no
      // space.
      holder.justNewFeature.setVisibility(
          user.getEmConversation().getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE
      );
      holder.root.setOnClickListener(new ContactUserClickListener(this, user));
      holder.root.setOnLongClickListener(new ContactUserLongClickListener(this, user, position));
    }

    return convertView;
  }

  static class ViewHolder {
    @Bind(R.id.root) View root;
    @Bind(R.id.iv_user_avatar) SimpleDraweeView ivUserAvatar;
    @Bind(R.id.tv_nickname) TextView tvNickname;
    @Bind(R.id.tv_last_message) TextView tvLastMessage;
    @Bind(R.id.just_new_feature) MaterialBadgeTextView justNewFeature;

    ViewHolder(View v) {
      ButterKnife.bind(this, v);
    }
  }
}
