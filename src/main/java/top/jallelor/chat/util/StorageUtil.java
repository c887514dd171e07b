/*
 * Returns true only for the exact MEDIA_MOUNTED state, so a read-only mount gives false.
 */
package top.jallelor.chat.util;

import android.os.Environment;

public class StorageUtil {
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
