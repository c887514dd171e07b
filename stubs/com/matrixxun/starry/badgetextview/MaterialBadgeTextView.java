// stand-in for matrixxun MaterialBadgeTextView (not served by any registry): a TextView badge that draws a filled
// round red background behind its text, at least as wide as it is high, so that with no text it shows as a dot
package com.matrixxun.starry.badgetextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MaterialBadgeTextView extends TextView {
    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setMinHeight(getLineHeight());
        setMinWidth(getLineHeight());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(getLineHeight() / 2f);
        setBackground(background);
    }
}
