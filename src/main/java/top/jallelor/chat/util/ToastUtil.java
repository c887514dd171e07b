/*
 * Shows short text toasts with a custom layout near the bottom of the screen. One Toast is built
 * on first use and then reused, so later calls only replace its text and show it again instead of
 * stacking new toasts.
 */
package top.jallelor.chat.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import top.jallelor.chat.R;
import top.jallelor.chat.application.AppInitializer;

public class ToastUtil {
    private static Toast toast = null;
    private static Toast customToast = null;
    private static Toast defaultToast = null;

    public static void showCustomToast(Context context, String text) {
        if (customToast == null) {

            // The app context is preferred over the caller's, so the cached toast does not hold an
            // activity. The caller's context is used only when the app context is null, and if
            // both are null nothing is shown.
            if (null != AppInitializer.getInstance().getAppContext()) {
                context = AppInitializer.getInstance().getAppContext();
            } else if (null == context) {
                return;
            }

            customToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.layout_toast_custom, null);
            TextView tv = (TextView) layout.findViewById(R.id.custom_toast_text);
            tv.setText(text);
            customToast.setView(layout);
            // Anchored to the bottom with a 70 dp offset, converted to pixels for the current
            // density.
            customToast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dp2px(70));
        } else {
            TextView tv = (TextView) customToast.getView().findViewById(R.id.custom_toast_text);
            tv.setText(text);
        }
        customToast.show();
    }

    public static void showToast(String msg) {
        // Nothing is shown if the app context is null and no toast has been built yet.
        showCustomToast(AppInitializer.getInstance().getAppContext(), msg);
    }
}
