/*
 * Result handler for a user report request: a success shows a toast confirming the report was
 * sent, while an error produces no feedback.
 */
package top.jallelor.chat.ui.dialog;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.util.ToastUtil;

class ReportCallback implements ApiCallback<Object> {
  final ReportDialog dialog;

  ReportCallback(ReportDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onSuccess(Object o) {
    ToastUtil.showToast("举报成功");
  }

  @Override public void onError(ErrorBody errorBody) {

  }
}
