package top.jallelor.chat.activity;

class PhotoPageChangeListener implements android.support.v4.view.dv {
    final PhotoViewActivity activity;

    PhotoPageChangeListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        activity.showIndex(position);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }
}
