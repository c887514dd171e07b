package top.jallelor.chat.activity;

import android.app.Activity;
import android.view.View;

class PhotoTapListener implements me.relex.photodraweeview.i {
    final Activity hostActivity;

    PhotoTapListener(PhotoPagerAdapter adapter) {
        this(adapter.hostActivity);
    }

    PhotoTapListener(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public void a(View view, float x, float y) {
        hostActivity.onBackPressed();
    }
}
