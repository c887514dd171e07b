// stand-in for lightsky InfiniteIndicator's OnPageClickListener (not served by any registry)
package cn.lightsky.infiniteindicator.page;

public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
