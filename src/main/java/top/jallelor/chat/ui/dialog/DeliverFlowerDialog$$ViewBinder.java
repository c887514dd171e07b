/*
 * Wires a flower dialog to its inflated layout: the avatar image and title views are looked up by
 * id into the dialog's fields, and the deliver view gets a debounced click handler that calls the
 * dialog's onClick.
 */
package top.jallelor.chat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class DeliverFlowerDialog$$ViewBinder<T extends DeliverFlowerDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all three views or
    // binding fails.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.deliver, "method 'onClick'");
    view.setOnClickListener(new DeliverFlowerClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the two field references are dropped here; the deliver view keeps its click listener.
    target.ivUserAvatar = null;
    target.tvTitle = null;
  }
}
