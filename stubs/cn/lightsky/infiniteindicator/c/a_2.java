// stand-in for lightsky InfiniteIndicator's OnPageClickListener (not served by any registry)
package cn.lightsky.infiniteindicator.c;

public interface a_2 {
    void a(int position, b_2 page);
}
