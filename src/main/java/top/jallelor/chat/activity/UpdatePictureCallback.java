/*
 * Reloads InfoEditActivity's info after a successful request; errors only get the toast from
 * ApiRequestBuilder.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.network.ApiCallback;

class UpdatePictureCallback implements ApiCallback<Object> {
    final InfoEditActivity activity;

    UpdatePictureCallback(InfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        activity.loadInfo();
    }

    @Override
    public void onError(ErrorBody errorBody) {
    }
}
