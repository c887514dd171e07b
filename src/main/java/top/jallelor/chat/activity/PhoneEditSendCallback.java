/*
 * Handles the response to a request to send a code while editing the phone number. It shows a
 * success toast, or stops the activity's countdown timer if the request fails.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.util.ToastUtil;

class PhoneEditSendCallback implements ApiCallback<Object> {
    final PhoneEditActivity activity;

    PhoneEditSendCallback(PhoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        ToastUtil.showCustomToast(activity, "发送成功");
    }

    @Override
    public void onError(ErrorBody errorBody) {
        // Cancelling the timer on error stops the countdown that was started for this send.
        activity.countDownTimer.cancel();
    }
}
