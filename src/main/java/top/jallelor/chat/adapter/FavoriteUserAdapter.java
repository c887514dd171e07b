/*
 * Binds favorite users to swipeable rows showing avatar, nickname, age with a sex icon, and
 * zodiac, and gives each row delete, long-press and click listeners. Unfavoriting sends a request
 * through ApiRequestBuilder; on success FavoriteUserRemoveCallback removes that user from items
 * and redraws the list.
 */
package top.jallelor.chat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.api.ActionApi;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.ui.view.StateButton;

public class FavoriteUserAdapter extends BaseListAdapter {

  public FavoriteUserAdapter(Context context, List<User> items) {
    super(context, items);
  }

  /**
   * The callback is built before execute runs, so it reads the user at this position right away;
   * the later removal matches that object, not the index.
   */
  final void unfavoriteUser(int position, String userId) {
    new ApiRequestBuilder<Object>(context)
        .setObservable(RetrofitProvider.getRetrofit().create(ActionApi.class).unfavoriteUser(userId))
        .build()
        .execute(new FavoriteUserRemoveCallback(this, position));
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    // A new row is inflated and its holder stored as the tag only when no recycled view is given;
    // otherwise the tag is cast back, so it must always be a ViewHolder.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_favorite_user_list, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    User user = (User) items.get(position);
    if (user != null) {
      holder.ivUserAvatar.setImageURI(user.getHomePicture());
      holder.tvNickname.setText(user.getNickName());
      holder.tvAge.setText(context.getString(R.string.age_s, user.getAge()));
      // The icon goes to the left of the age label; any sex value other than SEX_TYPE_MAN gets the
      // women icon.
      holder.tvAge.setCompoundDrawablesWithIntrinsicBounds(
          user.getSex() == User.SEX_TYPE_MAN ? ContextCompat.getDrawable(context, R.drawable.man_small_icon)
              : ContextCompat.getDrawable(context, R.drawable.women_small_icon), null, null, null);
      holder.tvZodiac.setText(user.getZodiac());
      // Listeners are set on every bind so a recycled row acts on its current user and position.
      holder.del.setOnClickListener(new FavoriteUserDeleteListener(this, position, user));
      holder.root.setOnLongClickListener(new FavoriteUserLongClickListener(this, user, position));
      holder.root.setOnClickListener(new FavoriteUserInfoListener(this, user));
    }

    return convertView;
  }

  static class ViewHolder {
    @Bind(R.id.swipeLayout) SwipeLayout swipeLayout;
    @Bind(R.id.root) View root;
    @Bind(R.id.del) TextView del;
    @Bind(R.id.iv_user_avatar) SimpleDraweeView ivUserAvatar;
    @Bind(R.id.tv_nickname) TextView tvNickname;
    @Bind(R.id.tv_age) StateButton tvAge;
    @Bind(R.id.tv_zodiac) StateButton tvZodiac;

    ViewHolder(View v) {
      ButterKnife.bind(this, v);
    }
  }
}
