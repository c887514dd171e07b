/*
 * Wires the registration screen's views into its fields and attaches the click handler for the
 * verify-code label. bind() looks up each required view and casts it into the matching target
 * field, and for the verify label it also sets RegisterVerifyClickListener. unbind() clears the
 * same four fields.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so
        // every one of these views must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
        target.editVerify = finder.castView(view, R.id.edit_verify, "field 'editVerify'");
        view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
        target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
        // This must follow the tv_verify lookup, because view is reused and moving the line would
        // put the listener on the wrong view.
        view.setOnClickListener(new RegisterVerifyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigationBar'");
        target.navigationBar = finder.castView(view, R.id.navigation_bar, "field 'navigationBar'");
    }

    @Override
    public void unbind(T target) {
        target.editPhone = null;
        target.editVerify = null;
        target.tvVerify = null;
        target.navigationBar = null;
    }
}
