package top.jallelor.chat.activity;

import java.util.ArrayList;

class BannerClickListener implements cn.lightsky.infiniteindicator.c.a_2 {
    final UserInfoActivity activity;

    BannerClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, cn.lightsky.infiniteindicator.c.b_2 slideView) {
        if (activity.user != null) {
            ArrayList<String> arrayList = activity.user.parsePictures();
            arrayList.add(0, activity.user.getHomePicture());
            PhotoViewActivity.start(activity, position, arrayList);
        }
    }
}
