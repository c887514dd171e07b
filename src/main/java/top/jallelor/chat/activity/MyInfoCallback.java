/*
 * Stores the signed-in user's id, nickname and home picture in UserPreferences. It then shows the
 * picture and nickname in the left drawer header.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.model.user.UserBean;
import top.jallelor.chat.network.ApiCallback;

class MyInfoCallback implements ApiCallback<UserBean> {
    final MainActivity activity;

    MyInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserBean result) {
        User user = result.getUser();
        UserPreferences preferences = UserPreferences.getInstance(activity);
        preferences.setUid(user.getId());
        preferences.setNickName(user.getNickName());
        preferences.setHomePicture(user.getHomePicture());
        activity.leftViewHolder.ivUserAvatar.setImageURI(user.getHomePicture());
        activity.leftViewHolder.tvNickname.setText(user.getNickName());
    }

    /**
     * On failure nothing changes: the preferences and the header keep whatever they held before.
     */
    @Override
    public void onError(ErrorBody body) {
    }
}
