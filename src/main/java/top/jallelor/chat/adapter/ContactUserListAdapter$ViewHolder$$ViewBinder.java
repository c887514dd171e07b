/*
 * Fills a ContactUserListAdapter.ViewHolder's five view fields from a row view by id, and clears
 * them again on unbind.
 */
package top.jallelor.chat.adapter;

import android.view.View;

import butterknife.ButterKnife;

import top.jallelor.chat.R;

// ButterKnife finds this binder through its class name.
public class ContactUserListAdapter$ViewHolder$$ViewBinder<T extends ContactUserListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is absent, so the row layout must contain every id bound
    // here; root stays a plain View while the other fields go through castView to their declared
    // types.
    target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.ivUserAvatar = finder.castView(
        (View) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'"),
        R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.tvNickname = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"),
        R.id.tv_nickname, "field 'tvNickname'");
    target.tvLastMessage = finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_last_message, "field 'tvLastMessage'"),
        R.id.tv_last_message, "field 'tvLastMessage'");
    target.justNewFeature = finder.castView(
        (View) finder.findRequiredView(source, R.id.just_new_feature, "field 'justNewFeature'"),
        R.id.just_new_feature, "field 'justNewFeature'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.ivUserAvatar = null;
    target.tvNickname = null;
    target.tvLastMessage = null;
    target.justNewFeature = null;
  }
}
