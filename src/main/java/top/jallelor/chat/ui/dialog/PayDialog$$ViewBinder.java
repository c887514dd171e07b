/*
 * Attaches debounced click handlers to the close, Alipay and WeChat Pay views of the pay layout,
 * each passing the view to the dialog's onClick; no fields are bound, so unbind clears nothing.
 */
package top.jallelor.chat.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import top.jallelor.chat.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws when its id is missing, so the pay layout must contain all
    // three views.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new PayCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view.setOnClickListener(new PayAlipayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_wechatpay, "method 'onClick'");
    view.setOnClickListener(new PayWechatClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
