package top.jallelor.chat.activity;

import android.view.View;

class PhotoTapListener implements me.relex.photodraweeview.i {
    final PhotoPagerAdapter adapter;

    PhotoTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(View view, float x, float y) {
        adapter.hostActivity.onBackPressed();
    }
}
