/*
 * Fills a FavoriteUserAdapter.ViewHolder's seven view fields from a row by id, including the swipe
 * layout and its delete view, and nulls them on unbind.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import butterknife.ButterKnife;

import top.jallelor.chat.R;

// ButterKnife finds this binder through its class name.
public class FavoriteUserAdapter$ViewHolder$$ViewBinder<T extends FavoriteUserAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails if its id is missing, so the row layout must declare
    // swipeLayout, root, del, iv_user_avatar, tv_nickname, tv_age and tv_zodiac.
    target.swipeLayout = finder.castView(
        (View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"),
        R.id.swipeLayout, "field 'swipeLayout'");
    // root is assigned as a plain View with no castView step, unlike the other fields, which are
    // cast to the holder's declared types.
    target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.del =
        finder.castView((View) finder.findRequiredView(source, R.id.del, "field 'del'"), R.id.del,
            "field 'del'");
    target.ivUserAvatar = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'"),
        R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.tvNickname = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"),
        R.id.tv_nickname, "field 'tvNickname'");
    target.tvAge =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"),
            R.id.tv_age, "field 'tvAge'");
    target.tvZodiac =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_zodiac, "field 'tvZodiac'"),
            R.id.tv_zodiac, "field 'tvZodiac'");
  }

  /**
   * unbind clears the same seven fields that bind set.
   */
  @Override public void unbind(T target) {
    target.swipeLayout = null;
    target.root = null;
    target.del = null;
    target.ivUserAvatar = null;
    target.tvNickname = null;
    target.tvAge = null;
    target.tvZodiac = null;
  }
}
