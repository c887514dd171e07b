package top.jallelor.chat.application;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric (found by name): Fresco's SoLoader has no native library folder here,
 * so it is put in test mode before ChatApplication starts.
 */
public class TestChatApplication extends ChatApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
