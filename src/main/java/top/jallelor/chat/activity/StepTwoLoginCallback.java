/*
 * Finishes registration when the final request returns a Login. It posts events that close the
 * first registration step and the login/register screen, and stores the login through
 * AccountHelper. Then it shows a success toast, starts MainActivity and leaves this screen. Errors
 * are ignored.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.pair.KeyValueHolder;
import top.jallelor.chat.conversation.AccountHelper;
import top.jallelor.chat.util.ToastUtil;

class StepTwoLoginCallback implements ApiCallback<Login> {
    final RegisterStepTwoActivity activity;

    StepTwoLoginCallback(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Login body) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValueHolder("FINISH_REGISTER_STEP_ONE_ACTIVITY", null));
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValueHolder("FINISH_LOGIN_REGISTER_ACTIVITY", null));

        // The login is stored before MainActivity is started, and this screen is left only after
        // the new one is launched.
        AccountHelper.login(activity, body);
        ToastUtil.showToast("注册成功");
        MainActivity.start(activity);
        activity.onBackPressed();
    }

    @Override
    public void onError(ErrorBody error) {

    }
}
