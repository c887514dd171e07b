/*
 * A pull-to-refresh resets pageIndex to 1 before loading, which makes RecommendUsersCallback
 * replace the list instead of appending to it.
 */
package top.jallelor.chat.activity;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

class MainRefreshHandler extends PtrDefaultHandler {
    final MainActivity activity;

    MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.pageIndex = 1;
        activity.loadRecommendUsers();
    }
}
