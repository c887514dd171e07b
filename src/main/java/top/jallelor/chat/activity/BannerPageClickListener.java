/*
 * Opens the photo viewer when a banner page is tapped. The list passed on is the user's home
 * picture followed by the parsed pictures, and the tapped position goes through unchanged. Taps do
 * nothing until MyInfoActivity.user is set.
 */
package top.jallelor.chat.activity;

import java.util.ArrayList;

import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

class BannerPageClickListener implements OnPageClickListener {
    final MyInfoActivity activity;

    BannerPageClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(int position, Page page) {
        if (activity.user != null) {
            ArrayList<String> urls = activity.user.parsePictures();
            urls.add(0, activity.user.getHomePicture());
            PhotoViewActivity.start(activity, position, urls);
        }
    }
}
