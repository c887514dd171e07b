// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.util.PathUtil;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    final EMChatManager chatManager = new EMChatManager();
    volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The options are ignored in this stub, unlike the SDK, which applies them during init.
     */
    public void init(Context context, EMOptions options) {
        PathUtil.getInstance().initDirs(context.getApplicationContext());
    }

    /**
     * Ignored in this stub, unlike the SDK, which uses the flag to turn debug logging on or off.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    // Answers on a new background thread: 204 unknown user, 202 wrong password.
    public void login(final String user, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String known;
                synchronized (EMHub.LOCK) {
                    known = EMHub.ACCOUNTS.get(user);
                    if (known != null && known.equals(password)) {
                        currentUser = user;
                        chatManager.loadAll(user);
                    }
                }
                if (known == null) {
                    callback.onError(204, "用户不存在");
                } else if (!known.equals(password)) {
                    callback.onError(202, "密码错误");
                } else {
                    callback.onSuccess();
                }
            }
        }).start();
    }

    /**
     * unbindToken is ignored in this stub; it only clears the current user and the in-memory
     * conversations.
     */
    public void logout(boolean unbindToken) {
        synchronized (EMHub.LOCK) {
            currentUser = null;
            chatManager.conversations.clear();
        }
    }
}
