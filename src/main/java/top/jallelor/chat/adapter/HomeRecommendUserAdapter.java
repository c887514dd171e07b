/*
 * Binds recommended users to rows showing avatar, nickname, industry, location, a tag cloud, a
 * self-introduction and a like button that reflects the favorite flag. Tapping like goes through
 * HomeRecommendFavoriteListener to favoriteUser or unfavoriteUser here. Their callbacks update the
 * items and redraw the list, which picks the like icon again.
 */
package top.jallelor.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.api.ActionApi;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.ui.view.TagCloudView;
import top.jallelor.chat.util.AvatarLoader;
import xyz.hanks.library.SmallBang;

public class HomeRecommendUserAdapter extends BaseListAdapter {

  public HomeRecommendUserAdapter(Context context, List<User> items) {
    super(context, items);
  }

  /**
   * The favorite request sends the user id inside a UserBody, while unfavorite passes the id
   * directly.
   */
  final void favoriteUser(int position, String userId) {
    UserBody body = new UserBody();
    body.setUid(userId);
    new ApiRequestBuilder<Object>(context)
        .setObservable(RetrofitProvider.getRetrofit().create(ActionApi.class).favoriteUser(body))
        .build()
        .execute(new HomeRecommendFavoriteCallback(this, position));
  }

  final void unfavoriteUser(int position, String userId) {
    new ApiRequestBuilder<Object>(context)
        .setObservable(RetrofitProvider.getRetrofit().create(ActionApi.class).unfavoriteUser(userId))
        .build()
        .execute(new UnfavoriteCallback(this, position));
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    // Same recycling as other list adapters: inflate and tag a new holder only when no view is
    // given.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_home_recommend_user_list, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    User user = (User) items.get(position);
    if (user != null) {
      holder.ivUserAvatar.setImageURI(user.getHomePicture());
      // setController replaces the controller that setImageURI just installed, so the one built by
      // AvatarLoader drives the image load.
      holder.ivUserAvatar.setController(AvatarLoader.buildController(holder.ivUserAvatar, user.getHomePicture()));
      holder.tvNickname.setText(user.getNickName());
      holder.tvIndustry.setText(user.getIndustry());
      holder.tvLocation.setText(context.getString(R.string.live_location_s, user.getLocation()));
      // Tags go in this order: age, then height only when it is non-empty, then zodiac. A user
      // with no height gets two tags, otherwise three.
      List<String> tags = new ArrayList<>();
      tags.add(context.getString(R.string.age_s, user.getAge()));
      if (!TextUtils.isEmpty(user.getHeight())) {
        tags.add(context.getString(R.string.height_s, user.getHeight()));
      }
      tags.add(user.getZodiac());
      holder.tagview.setTags(tags);
      holder.tvSelfIntroDuce.setText(user.getSelfIntroduce());

      // The context must be an Activity; the cast throws ClassCastException otherwise.
      SmallBang animator = SmallBang.attach2Window((Activity) context);
      // The icon is set again on each bind, so after a callback calls notifyDataSetChanged the row
      // shows the new favorite state.
      holder.like.setImageResource(User.FAVORITE_TRUE == user.getIsFavorite() ? R.drawable.like_btn : R.drawable.unlike_btn);
      holder.like.setOnClickListener(
          new HomeRecommendFavoriteListener(this, user, position, animator));
      holder.ivUserAvatar.setOnClickListener(new HomeRecommendUserInfoListener(this, user));
    }

    return convertView;
  }

  static class ViewHolder {
    @Bind(R.id.iv_user_avatar) SimpleDraweeView ivUserAvatar;
    @Bind(R.id.tv_nickname) TextView tvNickname;
    @Bind(R.id.tv_location) TextView tvLocation;
    @Bind(R.id.tagview) TagCloudView tagview;
    @Bind(R.id.tv_selfIntroDuce) TextView tvSelfIntroDuce;
    @Bind(R.id.like) ImageView like;
    @Bind(R.id.tv_industry) TextView tvIndustry;

    ViewHolder(View v) {
      ButterKnife.bind(this, v);
    }
  }
}
