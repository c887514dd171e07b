// stand-in for lightsky InfiniteIndicator's IndicatorPosition (not served by any registry)
package cn.lightsky.infiniteindicator;

import android.view.Gravity;

public enum IndicatorPosition {
    Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    final int gravity;

    IndicatorPosition(int gravity) {
        this.gravity = gravity;
    }
}
