/*
 * Stores the user taken from a fetched UserBean on the activity and only then redraws its views,
 * so updateViews reads the newly set user.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.UserBean;
import top.jallelor.chat.network.ApiCallback;

class InfoEditUserCallback implements ApiCallback<UserBean> {
  final InfoEditActivity activity;

  InfoEditUserCallback(InfoEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onError(ErrorBody body) {
  }

  @Override public void onSuccess(UserBean result) {
    activity.user = result.getUser();
    activity.updateViews();
  }
}
