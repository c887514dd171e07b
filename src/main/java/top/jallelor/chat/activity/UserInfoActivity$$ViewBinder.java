/*
 * Binds UserInfoActivity's view fields from its layout, attaches the talk and like click
 * listeners, and clears the fields again on unbind. ButterKnife.bind on the activity reaches this
 * bind, so it must come after setContentView, or every findRequiredView call fails.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife;

import top.jallelor.chat.R;

/**
 * The type parameter lets the same binder fill any subclass of UserInfoActivity, since every field
 * it sets is declared there.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses a find-then-cast pair. findRequiredView fails with an error naming the quoted
   * field when the id is absent from source, and castView checks the view against the field's
   * type. The quoted strings only feed those error messages, so renaming a field without updating
   * them only makes the errors misleading.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, R.id.navigation_bar, "field 'navigationBar'");
    view = finder.findRequiredView(source, R.id.tv_headline, "field 'tvHeadline'");
    target.tvHeadline = finder.castView(view, R.id.tv_headline, "field 'tvHeadline'");
    view = finder.findRequiredView(source, R.id.tv_pictures_count, "field 'tvPicturesCount'");
    target.tvPicturesCount = finder.castView(view, R.id.tv_pictures_count, "field 'tvPicturesCount'");
    view = finder.findRequiredView(source, R.id.iv_picture1, "field 'ivPicture1'");
    target.ivPicture1 = finder.castView(view, R.id.iv_picture1, "field 'ivPicture1'");
    view = finder.findRequiredView(source, R.id.iv_picture2, "field 'ivPicture2'");
    target.ivPicture2 = finder.castView(view, R.id.iv_picture2, "field 'ivPicture2'");
    view = finder.findRequiredView(source, R.id.iv_picture3, "field 'ivPicture3'");
    target.ivPicture3 = finder.castView(view, R.id.iv_picture3, "field 'ivPicture3'");
    view = finder.findRequiredView(source, R.id.iv_picture4, "field 'ivPicture4'");
    target.ivPicture4 = finder.castView(view, R.id.iv_picture4, "field 'ivPicture4'");
    view = finder.findRequiredView(source, R.id.iv_picture5, "field 'ivPicture5'");
    target.ivPicture5 = finder.castView(view, R.id.iv_picture5, "field 'ivPicture5'");
    view = finder.findRequiredView(source, R.id.iv_picture6, "field 'ivPicture6'");
    target.ivPicture6 = finder.castView(view, R.id.iv_picture6, "field 'ivPicture6'");
    view = finder.findRequiredView(source, R.id.tv_selfIntroDuce, "field 'tvSelfIntroDuce'");
    target.tvSelfIntroDuce = finder.castView(view, R.id.tv_selfIntroDuce, "field 'tvSelfIntroDuce'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_zodiac, "field 'tvZodiac'");
    target.tvZodiac = finder.castView(view, R.id.tv_zodiac, "field 'tvZodiac'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    // The banner is bound like the text and image fields; its pages, listeners and loader are all
    // set later by the activity.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.like_icon, "field 'likeIcon'");
    target.likeIcon = finder.castView(view, R.id.like_icon, "field 'likeIcon'");
    view = finder.findRequiredView(source, R.id.tv_like_text, "field 'tvLikeText'");
    target.tvLikeText = finder.castView(view, R.id.tv_like_text, "field 'tvLikeText'");
    // The talk and like views are not stored in fields. Each gets a listener built from this
    // binder and the target, so clicks on them are wired here rather than in the activity.
    view = finder.findRequiredView(source, R.id.talk, "method 'onClick'");
    view.setOnClickListener(new UserInfoTalkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.like, "method 'onClick'");
    view.setOnClickListener(new UserInfoLikeClickListener(this, target));
  }

  /**
   * Nulls all eighteen fields bound above but leaves the talk and like listeners on their views.
   * The activity must not touch these fields after unbinding, since every one reads null.
   */
  @Override public void unbind(T target) {
    target.navigationBar = null;
    target.tvHeadline = null;
    target.tvPicturesCount = null;
    target.ivPicture1 = null;
    target.ivPicture2 = null;
    target.ivPicture3 = null;
    target.ivPicture4 = null;
    target.ivPicture5 = null;
    target.ivPicture6 = null;
    target.tvSelfIntroDuce = null;
    target.tvIndustry = null;
    target.tvLocation = null;
    target.tvHeight = null;
    target.tvZodiac = null;
    target.tvIncome = null;
    target.banner = null;
    target.likeIcon = null;
    target.tvLikeText = null;
  }
}
