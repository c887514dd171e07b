// stand-in for matrixxun MaterialBadgeTextView (not served by any registry): a plain TextView badge
package com.matrixxun.starry.badgetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialBadgeTextView extends TextView {
    public MaterialBadgeTextView(Context context) {
        super(context);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
