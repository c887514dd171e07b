/*
 * Keeps the photo viewer's index display in step with the ViewPager by passing each newly selected
 * page to showIndex; scroll progress and scroll-state changes are ignored.
 */
package top.jallelor.chat.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoViewActivity activity;

    PhotoPageChangeListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager positions are zero-based, so the first photo arrives as 0.
        activity.showIndex(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
