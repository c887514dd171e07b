// Stand-in for the Hyphenate chat SDK (not served: its build needs the vendor's servers and Android-only
// native libraries); it does the work in-process.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private volatile Context context;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    // Called by EMClient.init with the application context.
    public void initDirs(Context context) {
        this.context = context;
    }

    public File getImagePath() {
        return dir("hyphenate/image");
    }

    public File getVoicePath() {
        return dir("hyphenate/voice");
    }

    private File dir(String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
