/*
 * After a successful add, shows a toast and asks the activity to load the info again so the screen
 * picks up the new entry.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.util.ToastUtil;

class InfoEditAddCallback implements ApiCallback<Object> {
  final InfoEditActivity activity;

  InfoEditAddCallback(InfoEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(Object result) {
    ToastUtil.showToast("添加成功");
    activity.loadInfo();
  }

  @Override public void onError(ErrorBody body) {
  }
}
