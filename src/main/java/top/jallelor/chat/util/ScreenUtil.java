/*
 * Caches the application display metrics in static fields, which init fills. getScreenWidth and
 * dp2px call init with the app context on first use while their field is still zero. Callers
 * therefore need not call init themselves, provided the app context is available by then.
 */
package top.jallelor.chat.util;

import android.content.Context;
import android.util.DisplayMetrics;

import top.jallelor.chat.application.AppInitializer;
import top.jallelor.chat.log.Logger;

public class ScreenUtil {

    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static int minSize = 0;
    private static int maxSize = 0;
    private static float density = 0;
    private static float scaledDensity;
    private static float xdpi;
    private static float ydpi;
    private static int densityDpi;

    public static double scale = 0.85;

    public static int getScreenWidth(){
        // Zero means init has not run or was given a null context. Init is then retried, and the
        // width stays zero if the app context is still null.
        if(screenWidth == 0){
            init(AppInitializer.getInstance().getAppContext());
        }
        return screenWidth;
    }



    /**
     * 根据手机的分辨率dp 转成为 px-像素
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, dp2px(10)
        // gives 27.5 + 0.5 = 28.
        return (int) (getDensity() * dpValue + 0.5f);
    }



    public static void init(Context context) {
        // A null context leaves every field unchanged.
        if (context != null) {
            DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            // minSize and maxSize are the short and long screen sides, whatever the orientation.
            minSize = screenWidth > screenHeight ? screenHeight : screenWidth;
            maxSize = screenWidth < screenHeight ? screenHeight : screenWidth;

            density = displayMetrics.density;
            scaledDensity = displayMetrics.scaledDensity;
            xdpi = displayMetrics.xdpi;
            ydpi = displayMetrics.ydpi;
            densityDpi = displayMetrics.densityDpi;

            Logger.info("ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density + " densityDpi=" + densityDpi);
        }
    }

    private static float getDensity() {
        if (density == 0) {
            init(AppInitializer.getInstance().getAppContext());
        }
        return density;
    }
}
