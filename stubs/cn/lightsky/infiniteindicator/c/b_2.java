// stand-in for lightsky InfiniteIndicator's Page (not served by any registry): one banner page, an image URL
package cn.lightsky.infiniteindicator.c;

public class b_2 {
    private final String url;

    public b_2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
