/*
 * Runs the local logout only after the server logout request succeeds, passing the settings
 * activity held by the owning listener to AccountHelper.logout; a failed request does nothing.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.conversation.AccountHelper;

class LogoutCallback implements ApiCallback<Object> {
    final LogoutClickListener owner;

    LogoutCallback(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object body) {
        AccountHelper.logout(owner.activity);
    }

    @Override
    public void onError(ErrorBody errorBody) {

    }
}
