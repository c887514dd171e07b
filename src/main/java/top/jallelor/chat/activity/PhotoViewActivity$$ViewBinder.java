/*
 * Finds the pager and the index label by id in the source and assigns them to the target photo
 * activity; unbind nulls both fields again.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required, so a layout missing either id fails binding instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
        target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.tvIndex = null;
    }
}
