/*
 * After an avatar update succeeds, reloads the edit screen's info. It also posts a KeyValueHolder
 * keyed UPDATE_MAIN_ACTIVITY_MY_INFO, with a null value, on the default EventBus for its
 * subscribers. Failures are ignored.
 */
package top.jallelor.chat.activity;

import org.greenrobot.eventbus.EventBus;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.pair.KeyValueHolder;

class UpdateAvatarCallback implements ApiCallback<Object> {
    final InfoEditActivity activity;

    UpdateAvatarCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        activity.loadInfo();
        EventBus.getDefault().post(new KeyValueHolder("UPDATE_MAIN_ACTIVITY_MY_INFO", null));
    }

    @Override
    public void onError(ErrorBody errorBody) {
    }
}
