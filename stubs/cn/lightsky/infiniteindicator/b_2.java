// stand-in for lightsky InfiniteIndicator's IndicatorPosition (not served by any registry)
package cn.lightsky.infiniteindicator;

import android.view.Gravity;

public enum b_2 {
    Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    final int gravity;

    b_2(int gravity) {
        this.gravity = gravity;
    }
}
