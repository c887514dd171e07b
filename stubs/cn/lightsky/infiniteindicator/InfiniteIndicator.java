// stand-in for lightsky InfiniteIndicator (not served by any registry): a ViewPager banner of images with an "n/N" indicator
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.lightsky.infiniteindicator.loader.ImageLoader;
import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicator extends FrameLayout {
    private final ViewPager pager;
    private final TextView indicator;
    private List<Page> pages = new ArrayList<>();
    private OnPageClickListener pageClickListener;
    private ImageLoader imageLoader;
    private boolean infinite;

    public InfiniteIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPosition(IndicatorPosition.Center_Bottom);
        updateIndicator();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    /** When true (and more than one page) swiping past the last page wraps to the first. */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setPosition(IndicatorPosition position) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = position.gravity;
        indicator.requestLayout();
    }

    /** There is no auto-scroll here, so there is nothing to stop. */
    public void setStopScrollWhenTouch(boolean stop) {
    }

    /** Sets the pages. */
    public void addPages(List<Page> pages) {
        this.pages = new ArrayList<>(pages);
        pager.getAdapter().notifyDataSetChanged();
        updateIndicator();
    }

    /** Starts: shows the first page. */
    public void start() {
        // The library's start() also begins auto-scrolling, but this stub only jumps to the first
        // page.
        pager.setCurrentItem(pageCount() > pages.size() ? pages.size() * 100 : 0, false);
        updateIndicator();
    }

    private int pageCount() {
        return infinite && pages.size() > 1 ? pages.size() * 200 : pages.size();
    }

    private void updateIndicator() {
        indicator.setVisibility(pages.isEmpty() ? GONE : VISIBLE);
        if (!pages.isEmpty()) {
            indicator.setText((pager.getCurrentItem() % pages.size() + 1) + "/" + pages.size());
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % pages.size();
            final Page page = pages.get(index);
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            view.setTag(page);
            if (imageLoader != null) {
                imageLoader.load(getContext(), view, page.getUrl());
            } else {
                view.setImageURI(page.getUrl());
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(index, page);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
