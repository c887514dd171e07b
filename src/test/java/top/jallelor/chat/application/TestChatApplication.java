package top.jallelor.chat.application;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric (found by name): Fresco's SoLoader has no native library folder here,
 * so it is put in test mode before ChatApplication starts. A background thread's crash (e.g. Fresco's native
 * memory, missing here) would make Bugly, once it sees a second one, exit the JVM: once ChatApplication has
 * started, a handler that prints the crash takes Bugly's place.
 */
public class TestChatApplication extends ChatApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        // Set after super.onCreate(), so it replaces Bugly's handler; set earlier, Bugly would
        // overwrite it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }
}
