/*
 * Binds seven view fields of a HomeRecommendUserAdapter.ViewHolder from a recommended-user row by
 * id, and nulls them on unbind.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import butterknife.ButterKnife;

import top.jallelor.chat.R;

// ButterKnife finds this binder through its class name.
public class HomeRecommendUserAdapter$ViewHolder$$ViewBinder<T extends HomeRecommendUserAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every field goes through findRequiredView, which fails on a missing id, and then through
    // castView to the holder's declared type, so the layout must contain all seven ids.
    target.ivUserAvatar = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'"),
        R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.tvNickname = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"),
        R.id.tv_nickname, "field 'tvNickname'");
    target.tvLocation = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"),
        R.id.tv_location, "field 'tvLocation'");
    target.tagview =
        finder.castView((View) finder.findRequiredView(source, R.id.tagview, "field 'tagview'"),
            R.id.tagview, "field 'tagview'");
    // The resource id tv_selfIntroDuce and the field tvSelfIntroDuce must keep this exact spelling
    // to match the layout and the holder.
    target.tvSelfIntroDuce = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_selfIntroDuce, "field 'tvSelfIntroDuce'"),
        R.id.tv_selfIntroDuce, "field 'tvSelfIntroDuce'");
    target.like =
        finder.castView((View) finder.findRequiredView(source, R.id.like, "field 'like'"),
            R.id.like, "field 'like'");
    target.tvIndustry = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'"),
        R.id.tv_industry, "field 'tvIndustry'");
  }

  /**
   * unbind clears the same seven fields, releasing the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.tvNickname = null;
    target.tvLocation = null;
    target.tagview = null;
    target.tvSelfIntroDuce = null;
    target.like = null;
    target.tvIndustry = null;
  }
}
