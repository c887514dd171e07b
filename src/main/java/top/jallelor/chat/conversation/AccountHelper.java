/*
 * Keeps login state in UserPreferences, where a non-empty token means logged in. login writes the
 * token, uid and chat credentials, then starts the chat login asynchronously. logout clears the
 * preferences, logs out of chat and restarts at the login screen.
 */
package top.jallelor.chat.conversation;

import android.app.Activity;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import top.jallelor.chat.activity.LoginRegisterActivity;
import top.jallelor.chat.application.AppInitializer;
import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.log.Logger;
import top.jallelor.chat.model.user.Login;

/**
 * 账号:登录状态、保存登录信息并登录聊天、退出登录
 */
public class AccountHelper {

    public static boolean isLoggedIn() {
        // Uses the application context from AppInitializer, so it can be called without an
        // activity. A null or empty token counts as logged out.
        return !TextUtils.isEmpty(UserPreferences.getInstance(AppInitializer.getInstance().getAppContext()).getToken());
    }

    public static void login(Activity activity, Login login) {
        UserPreferences preferences = UserPreferences.getInstance(activity);
        preferences.setToken(login.getToken());
        preferences.setUid(login.getId());
        preferences.setHxUsername(login.getHxUsername());
        preferences.setHxPassword(login.getHxPassword());
        // The token is already stored at this point, so isLoggedIn is true even if this chat login
        // fails; ChatLoginCallback only logs the outcome.
        EMClient.getInstance().login(login.getHxUsername(), login.getHxPassword(), new ChatLoginCallback());
    }

    public static void logout(Activity activity) {
        // Clearing first means isLoggedIn is already false when the login screen starts.
        UserPreferences.getInstance(activity).clear();
        EMClient.getInstance().logout(true);
        LoginRegisterActivity.startClearTask(activity);
    }

    static class ChatLoginCallback implements EMCallBack {
        @Override
        public void onSuccess() {
            Logger.info("AccountHelper", "登录聊天成功");
        }

        @Override
        public void onError(int code, String error) {
            Logger.error("AccountHelper", "登录聊天失败:" + code + " " + error);
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }
}
