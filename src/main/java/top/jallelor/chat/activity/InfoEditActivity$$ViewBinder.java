/*
 * Wires InfoEditActivity's view fields to the views of a layout and detaches them again. bind
 * looks up each view by resource id within source, casts it to its field's type and stores it on
 * the target. Five of those views also get a click listener that holds both this binder and the
 * target. unbind clears the same sixteen fields, so the activity no longer holds the views after
 * teardown.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class InfoEditActivity$$ViewBinder<T extends InfoEditActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the quoted description when an id is absent,
   * so a layout missing any of these sixteen ids breaks binding at once rather than leaving a null
   * field. The single view local is reused, so each setOnClickListener must follow the lookup of
   * its own view and come before the next lookup overwrites it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, R.id.navigation_bar, "field 'navigationBar'");
    // The description mentions 'onClick' because this view also gets a listener. The same holds
    // for industry, location, height and income; the other views bound here get none.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onClick'");
    target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    view.setOnClickListener(
      new InfoEditAvatarClickListener(this, target)
    );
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
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view.setOnClickListener(
      new InfoEditIndustryClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view.setOnClickListener(
      new InfoEditLocationClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onClick'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view.setOnClickListener(
      new InfoEditHeightClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_zodiac, "field 'tvZodiac'");
    target.tvZodiac = finder.castView(view, R.id.tv_zodiac, "field 'tvZodiac'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onClick'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view.setOnClickListener(
      new InfoEditIncomeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.et_selfIntroDuce, "field 'etSelfIntroDuce'");
    target.etSelfIntroDuce = finder.castView(view, R.id.et_selfIntroDuce, "field 'etSelfIntroDuce'");
  }

  /**
   * Sets to null exactly the sixteen fields bind assigned; the click listeners attached in bind
   * are left on their views.
   */
  @Override public void unbind(T target) {
    target.navigationBar = null;
    target.ivUserAvatar = null;
    target.tvHeadline = null;
    target.tvPicturesCount = null;
    target.ivPicture1 = null;
    target.ivPicture2 = null;
    target.ivPicture3 = null;
    target.ivPicture4 = null;
    target.ivPicture5 = null;
    target.ivPicture6 = null;
    target.tvIndustry = null;
    target.tvLocation = null;
    target.tvHeight = null;
    target.tvZodiac = null;
    target.tvIncome = null;
    target.etSelfIntroDuce = null;
  }
}
