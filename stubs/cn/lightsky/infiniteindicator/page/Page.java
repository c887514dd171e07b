// stand-in for lightsky InfiniteIndicator's Page (not served by any registry): one banner page, an image URL
package cn.lightsky.infiniteindicator.page;

public class Page {
    private final String url;

    public Page(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
