/*
 * Base dialog whose window sits at the bottom of the screen, spans the full screen width and is
 * only as tall as its content; subclasses inherit this placement.
 */
package top.jallelor.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import top.jallelor.chat.util.ScreenUtil;

public abstract class BottomDialog extends Dialog {

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);

        // These window attributes are set in the constructor, before any show call, so they apply
        // from the first display.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding lets the content reach both screen edges at full width.
        window.getDecorView().setPadding(0, 0, 0, 0);

        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = ScreenUtil.getScreenWidth();
        // 设置显示位置
        window.setAttributes(wl);
    }
}
