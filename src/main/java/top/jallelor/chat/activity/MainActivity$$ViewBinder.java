/*
 * Connects MainActivity's fields to its layout through ButterKnife. bind looks up three views by
 * id and stores them, then attaches click listeners to the drawer_left and drawer_right views.
 * unbind clears the three fields.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import top.jallelor.chat.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting the given description when the id is missing from
    // source, so every id listed must exist in the layout.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.just_new_feature, "field 'justNewFeature'");
    target.justNewFeature = finder.castView(view, R.id.just_new_feature, "field 'justNewFeature'");
    view = finder.findRequiredView(source, R.id.drawer_left, "method 'onClick'");
    // Each listener receives both this binder and the target activity.
    view.setOnClickListener(
      new DrawerLeftClickListener(
        this
,        target));
    view = finder.findRequiredView(source, R.id.drawer_right, "method 'onClick'");
    view.setOnClickListener(
      new DrawerRightClickListener(
        this
,        target));
  }

  /**
   * Only the three fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.lv = null;
    target.ptr = null;
    target.justNewFeature = null;
  }
}
