package top.jallelor.chat.activity;

import java.util.ArrayList;

class BannerPageClickListener implements cn.lightsky.infiniteindicator.c.a_2 {
    final MyInfoActivity activity;

    BannerPageClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, cn.lightsky.infiniteindicator.c.b_2 page) {
        if (activity.user != null) {
            ArrayList<String> urls = activity.user.parsePictures();
            urls.add(0, activity.user.getHomePicture());
            PhotoViewActivity.start(activity, position, urls);
        }
    }
}
