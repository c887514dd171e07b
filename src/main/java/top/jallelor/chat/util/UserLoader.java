/*
 * Fetches two user profiles one after the other through the user-info API and hands both to one
 * listener. The first request uses the logged-in uid from UserPreferences; the second uses the
 * User passed to the activity in extra_name_1. SelfCallback stores the first result on the loader
 * and only then starts the second request, and TargetCallback passes the stored self and the new
 * result to the listener. If either request fails, the chain stops and the listener is never
 * called.
 */
package top.jallelor.chat.util;

import android.app.Activity;

import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiCallback;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

/**
 * 先加载自己的资料,再加载聊天对方(界面参数extra_name_1)的资料
 */
public class UserLoader {

    public interface OnSelfAndTargetListener {
        void onSelfAndTarget(User self, User targetUser);
    }

    final Activity activity;
    /**
     * Set by load and read only in TargetCallback, so it must be assigned before any request
     * starts.
     */
    OnSelfAndTargetListener listener;
    /**
     * Written by SelfCallback before the target request starts, so it is already set when
     * TargetCallback reads it.
     */
    User self;

    public UserLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(OnSelfAndTargetListener listener) {
        this.listener = listener;
        loadUser(UserPreferences.getInstance(activity).getUid(), new SelfCallback(this));
    }

    final void loadTarget() {
        // If the activity was started without this extra, target is null and the next line throws.
        User target = (User) activity.getIntent().getSerializableExtra("extra_name_1");
        loadUser(target.getId(), new TargetCallback(this));
    }

    private void loadUser(String id, ApiCallback<User> callback) {
        UserBody body = new UserBody();
        // Both requests use the same body, with the user's id in ta_id.
        body.setTa_id(id);
        new ApiRequestBuilder<User>(activity)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).getUserInfo(body))
                .build()
                .execute(callback);
    }

    static class SelfCallback implements ApiCallback<User> {
        final UserLoader loader;

        SelfCallback(UserLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onSuccess(User user) {
            loader.self = user;
            // Starting the target request only here keeps the two calls in order, so the listener
            // never receives a null self.
            loader.loadTarget();
        }

        @Override
        public void onError(ErrorBody errorBody) {
        }
    }

    static class TargetCallback implements ApiCallback<User> {
        final UserLoader loader;

        TargetCallback(UserLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onSuccess(User user) {
            loader.listener.onSelfAndTarget(loader.self, user);
        }

        @Override
        public void onError(ErrorBody errorBody) {
        }
    }
}
