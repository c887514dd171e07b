/*
 * Turns on StrictMode for the calling thread and for the whole VM, detecting every violation type
 * and only logging it.
 */
package top.jallelor.chat.util;

import android.os.StrictMode;

/**
 * 开发环境工具:记录主线程的磁盘和网络访问
 */
public class DevTools {

    public static void init() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
}
