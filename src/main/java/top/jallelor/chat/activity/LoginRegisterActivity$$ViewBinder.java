/*
 * Attaches click listeners to the login and register views of a LoginRegisterActivity.
 */
package top.jallelor.chat.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view is looked up only to attach a listener, with no field to cast it into, which is why
    // unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    view.setOnClickListener(
      new LoginRegisterLoginClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.register, "method 'onClick'");
    view.setOnClickListener(
      new RegisterClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
  }
}
