/*
 * Opens the photo viewer when a page in the user's banner is tapped. It builds the photo list from
 * the loaded user, and does nothing while no user has been loaded.
 */
package top.jallelor.chat.activity;

import java.util.ArrayList;

import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

class BannerClickListener implements OnPageClickListener {
    final UserInfoActivity activity;

    BannerClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(int position, Page page) {
        if (activity.user != null) {
            ArrayList<String> arrayList = activity.user.parsePictures();
            // The home picture goes in front, so it sits at index 0 and each parsed picture moves
            // up one place. With two parsed pictures, the list becomes home, first, second.
            arrayList.add(0, activity.user.getHomePicture());
            PhotoViewActivity.start(activity, position, arrayList);
        }
    }
}
