/*
 * Handles a confirmed picture deletion: shows a toast, removes the picture at the stored index
 * from the user's list and refreshes the edit screen.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.util.ToastUtil;

class DeletePictureCallback implements ApiCallback<Object> {
  final InfoEditActivity activity;
  final int position;

  DeletePictureCallback(InfoEditActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void onSuccess(Object result) {
    ToastUtil.showToast("删除成功");
    // The bounds check keeps a stale index from throwing; for example, index 3 on a three-item
    // list is skipped.
    if (position < activity.user.getPictures().size()) {
      activity.user.getPictures().remove(position);
      activity.updateViews();
    }
  }

  @Override public void onError(ErrorBody body) {
  }
}
