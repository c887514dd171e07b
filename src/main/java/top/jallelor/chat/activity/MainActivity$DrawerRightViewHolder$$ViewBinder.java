/*
 * Binds the right drawer's list view and pull-to-refresh container into a DrawerRightViewHolder:
 * bind finds each by id in the source and casts it to the field's type, and unbind sets both
 * fields back to null.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import top.jallelor.chat.R;

public class MainActivity$DrawerRightViewHolder$$ViewBinder<T extends MainActivity.DrawerRightViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.ptr = null;
  }
}
