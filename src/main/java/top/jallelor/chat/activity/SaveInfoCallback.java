/*
 * On a successful save, shows a toast, posts an event with a null value keyed for MainActivity's
 * info view, and closes InfoEditActivity; on error the screen stays open with its edits.
 */
package top.jallelor.chat.activity;

import org.greenrobot.eventbus.EventBus;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.pair.KeyValueHolder;
import top.jallelor.chat.util.ToastUtil;

class SaveInfoCallback implements ApiCallback<Object> {
    final InfoEditActivity activity;

    SaveInfoCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        ToastUtil.showToast("保存成功");
        EventBus.getDefault().post(new KeyValueHolder("UPDATE_MAIN_ACTIVITY_MY_INFO", null));
        activity.finish();
    }

    @Override
    public void onError(ErrorBody errorBody) {
    }
}
