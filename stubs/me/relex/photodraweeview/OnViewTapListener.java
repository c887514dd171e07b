// stand-in for me.relex PhotoDraweeView's OnViewTapListener (not served by any registry)
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    /** A tap on the view at (x, y) in the view's coordinates. */
    void onViewTap(View view, float x, float y);
}
