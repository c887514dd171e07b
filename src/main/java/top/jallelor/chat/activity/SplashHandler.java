/*
 * Moves on from the splash screen when a message arrives. SplashLoginCallback sends 1 after a
 * successful login and 2 after a failed one. A first launch always goes to the guide; otherwise
 * the main screen or the login screen opens.
 */
package top.jallelor.chat.activity;

import android.os.Handler;
import android.os.Message;

import top.jallelor.chat.cache.UserPreferences;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1 means login succeeded, so a returning user goes to the main screen.
            case 1:
                if (UserPreferences.getInstance(activity).isFirstLaunch()) {
                    GuideActivity.start(activity);
                } else {
                    MainActivity.start(activity);
                }
                // After starting the next screen, this calls onBackPressed to leave the splash.
                // Message values other than 1 and 2 are ignored, and the splash stays open.
                activity.onBackPressed();
                break;
            // Message 2 means login failed, so a returning user goes to the login and register
            // screen.
            case 2:
                if (UserPreferences.getInstance(activity).isFirstLaunch()) {
                    GuideActivity.start(activity);
                } else {
                    LoginRegisterActivity.start(activity);
                }
                activity.onBackPressed();
                break;
        }
    }
}
