/*
 * Reports the outcome of the verification-code request. Success shows a toast saying the code was
 * sent, and failure cancels LoginActivity's countdown timer.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.util.ToastUtil;

class SendVerifyCodeCallback implements ApiCallback<Object> {
    final LoginActivity activity;

    SendVerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        ToastUtil.showToast("发送成功");
    }

    @Override
    public void onError(ErrorBody errorBody) {
        activity.countDownTimer.cancel();
    }
}
