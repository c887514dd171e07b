/*
 * Application subclass that hands startup work and low-memory cleanup to the AppInitializer
 * singleton.
 */
package top.jallelor.chat.application;

import android.app.Application;

/**
 * 应用入口类
 */

public class ChatApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the framework's own setup is done first.
        AppInitializer.getInstance().init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppInitializer.getInstance().releaseMemory();
    }
}
