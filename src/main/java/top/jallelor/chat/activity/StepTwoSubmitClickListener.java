/*
 * Validates the second registration step before submitting. The avatar path, nickname, birthday
 * and gender must each be non-empty and are checked in that order.
 */
package top.jallelor.chat.activity;

import android.text.TextUtils;
import android.view.View;

import top.jallelor.chat.util.ToastUtil;

class StepTwoSubmitClickListener implements View.OnClickListener {
    final RegisterStepTwoActivity activity;

    StepTwoSubmitClickListener(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One toast per click: with both avatar and nickname missing, only the avatar message
        // appears.
        if (TextUtils.isEmpty(activity.avatarPath)) {
            ToastUtil.showToast("头像不能为空");
        } else if (TextUtils.isEmpty(activity.etNickname.getText().toString())) {
            ToastUtil.showToast("昵称不能为空");
        } else if (TextUtils.isEmpty(activity.tvBirthday.getText().toString())) {
            ToastUtil.showToast("出生日期不能为空");
        } else if (TextUtils.isEmpty(activity.tvGender.getText().toString())) {
            ToastUtil.showToast("性别不能为空");
        } else {
            // Reached only when all four checks pass; the activity then starts the avatar upload.
            activity.uploadAvatar();
        }
    }
}
