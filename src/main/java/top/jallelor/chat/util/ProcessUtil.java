/*
 * Finds the name of a running process from its pid by scanning the ActivityManager list from
 * AppInitializer's app context. It returns the first match.
 */
package top.jallelor.chat.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;

import top.jallelor.chat.application.AppInitializer;

public class ProcessUtil {
    public static String getProcessName(int pid) {
        ActivityManager activityManager = (ActivityManager) AppInitializer.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();

        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();

            try {
                if (info.pid == pid) {
                    return info.processName;
                }
            } catch (Exception e) {
                // skip this process
            }
        }

        // Reached when no listed process has this pid.
        return null;
    }
}
