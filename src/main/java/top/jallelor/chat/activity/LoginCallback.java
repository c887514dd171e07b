/*
 * On a successful login, stores the Login through AccountHelper, posts an event so the
 * login/register screen closes, opens MainActivity and finishes LoginActivity.
 */
package top.jallelor.chat.activity;

import org.greenrobot.eventbus.EventBus;

import top.jallelor.chat.conversation.AccountHelper;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.pair.KeyValueHolder;

class LoginCallback implements ApiCallback<Login> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Login login) {
        // Runs first, so the account is stored before MainActivity starts.
        AccountHelper.login(activity, login);
        // Posted on the default EventBus with a null value, so the key carries the whole message.
        EventBus.getDefault().post(new KeyValueHolder("FINISH_LOGIN_REGISTER_ACTIVITY", null));
        MainActivity.start(activity);
        activity.finish();
    }

    @Override
    public void onError(ErrorBody errorBody) {
    }
}
