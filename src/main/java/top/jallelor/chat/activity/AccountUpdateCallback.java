/*
 * After a successful account update it shows a success toast, posts an
 * UPDATE_ACCOUNT_INFO_ACTIVITY event with a null value, and leaves the edit screen through the
 * save listener's activity; errors do nothing.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.pair.KeyValueHolder;
import top.jallelor.chat.util.ToastUtil;

class AccountUpdateCallback implements ApiCallback<Object> {
    final AccountEditSaveListener owner;

    AccountUpdateCallback(AccountEditSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object body) {
        ToastUtil.showToast("修改成功");
        // The event is posted before onBackPressed, while this screen is still active.
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValueHolder("UPDATE_ACCOUNT_INFO_ACTIVITY", null));
        owner.activity.onBackPressed();
    }

    @Override
    public void onError(ErrorBody errorBody) {

    }
}
