/*
 * Reaching the end of the list loads the next recommended page. pageIndex, advanced by
 * RecommendUsersCallback, chooses which page.
 */
package top.jallelor.chat.activity;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

class MainLoadMoreListener implements OnLoadMoreListener {
    final MainActivity activity;

    MainLoadMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loadRecommendUsers();
    }
}
