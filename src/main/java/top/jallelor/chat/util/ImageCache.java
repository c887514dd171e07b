/*
 * Process-wide bitmap cache keyed by strings such as file paths. It is a lazily created,
 * synchronized singleton holding an LRU cache whose budget is one eighth of the VM's maximum heap.
 */
package top.jallelor.chat.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ImageCache {

    private static ImageCache instance = null;
    private LruCache<String, Bitmap> cache = null;

    private ImageCache() {
        // For example, a 256 MB heap limit gives a budget of 32 MB.
        long maxSize = Runtime.getRuntime().maxMemory() / 8L;
        cache = new BitmapLruCache(this, (int) maxSize);
    }

    public synchronized static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public Bitmap putBitmap(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }
}
