/*
 * Applies one page of recommended users and advances pageIndex for the next load. A pageIndex of
 * 1, set by a refresh, means the page replaces the list rather than being appended.
 */
package top.jallelor.chat.activity;

import top.jallelor.chat.model.body.ErrorBody;
import top.jallelor.chat.model.user.RecommendUsers;
import top.jallelor.chat.network.ApiCallback;

class RecommendUsersCallback implements ApiCallback<RecommendUsers> {
    final MainActivity activity;

    RecommendUsersCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecommendUsers result) {
        if (activity.pageIndex == 1) {
            activity.users.clear();
        }
        if (result.getRecommendUsers() != null) {
            activity.users.addAll(result.getRecommendUsers());
        }
        activity.recommendAdapter.notifyDataSetChanged();
        activity.ptr.refreshComplete();
        // More pages exist while totalPage is greater than the page just loaded. With 3 pages,
        // loading page 2 keeps load-more on and loading page 3 turns it off.
        activity.ptr.setLoadMoreEnable(result.getTotalPage() > activity.pageIndex);
        activity.ptr.loadMoreComplete(result.getTotalPage() > activity.pageIndex);
        activity.pageIndex++;
    }

    @Override
    public void onError(ErrorBody body) {
        // pageIndex is not advanced here, so the next load-more retries the same page.
        activity.ptr.refreshComplete();
        activity.ptr.loadMoreComplete(true);
    }
}
