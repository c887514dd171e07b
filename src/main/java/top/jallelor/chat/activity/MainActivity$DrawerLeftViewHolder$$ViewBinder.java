/*
 * Binds the views of the left drawer layout to the six fields of a DrawerLeftViewHolder and
 * releases them again. bind looks up each view by resource id inside the source with
 * findRequiredView, then castView converts it to the field's declared type before it is assigned;
 * the quoted string names the field being bound. unbind sets the same six fields to null so the
 * holder stops referring to the drawer's views.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import top.jallelor.chat.R;

public class MainActivity$DrawerLeftViewHolder$$ViewBinder<T extends MainActivity.DrawerLeftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.likes, "field 'likes'");
    target.likes = finder.castView(view, R.id.likes, "field 'likes'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
  }

  @Override public void unbind(T target) {
    target.ivUserAvatar = null;
    target.tvNickname = null;
    target.home = null;
    target.edit = null;
    target.likes = null;
    target.setting = null;
  }
}
