/*
 * Handles a tap on a photo view by calling onBackPressed on the host activity.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.view.View;

import me.relex.photodraweeview.OnViewTapListener;

class PhotoTapListener implements OnViewTapListener {
    final Activity hostActivity;

    /**
     * This constructor only passes the adapter's hostActivity to the other constructor.
     */
    PhotoTapListener(PhotoPagerAdapter adapter) {
        this(adapter.hostActivity);
    }

    PhotoTapListener(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        hostActivity.onBackPressed();
    }
}
