// stand-in for chanven CommonPullToRefresh's OnLoadMoreListener (not served by any registry)
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    /** The content list shows its last item: load the next page. */
    void loadMore();
}
