/*
 * Caches the app's private data directory in a static field, falling back to /data/data/ plus the
 * package name when ApplicationInfo reports an empty one.
 */
package top.jallelor.chat.application;

import android.content.Context;
import android.text.TextUtils;

public final class AppDataDir {
	/**
	 * Stays null until initDataDir has run.
	 */
	public static String dataDir;

	public static void initDataDir(Context context) {
		dataDir = context.getApplicationInfo().dataDir;
		if (TextUtils.isEmpty(dataDir)) {
			dataDir = "/data/data/" + context.getPackageName();
		}
	}
}
