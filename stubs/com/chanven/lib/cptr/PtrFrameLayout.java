// stand-in for chanven CommonPullToRefresh's PtrFrameLayout (not served by any registry): pull to refresh, load more
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    private PtrDefaultHandler handler;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean refreshing;
    private View content;
    private float downX, downY;
    private boolean pulling;
    private final int touchSlop;
    private final float pullDistance;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        this.handler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * In this stub it only clears the flag. The real PtrFrameLayout also moves its refresh header
     * back out of view.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    /** Starts a refresh now unless one is running. */
    public void autoRefresh() {
        startRefresh();
    }

    /** Load-more complete; with no more pages load-more stays off until setLoadMoreEnable(true). */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        if (!hasMore) {
            loadMoreEnable = false;
        }
    }

    private void startRefresh() {
        if (!refreshing && handler != null) {
            refreshing = true;
            handler.onRefreshBegin(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null || child instanceof AbsListView) {
            content = child;
        }
        if (child instanceof AbsListView) {
            ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total && loadMoreEnable && !loadingMore
                            && !refreshing && loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.loadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !refreshing && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                        && content != null && !content.canScrollVertically(-1)) {
                    pulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    content.setTranslationY(Math.max(0, dy) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    content.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy > pullDistance) {
                        startRefresh();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
