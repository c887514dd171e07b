package top.jallelor.chat.application;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric (found by name): Fresco's SoLoader has no native library folder here,
 * so it is put in test mode before ChatApplication starts. The JVM has no system crash handler for Bugly to hand
 * a background thread's crash to (e.g. Fresco's native memory, missing here), so Bugly would exit the JVM: give it one.
 */
public class TestChatApplication extends ChatApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        super.onCreate();
    }
}
