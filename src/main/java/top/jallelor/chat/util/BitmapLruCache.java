/*
 * Caches bitmaps by string key with a limit counted in bytes rather than entries.
 */
package top.jallelor.chat.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 按字节计算大小的图片缓存
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache imageCache;

    BitmapLruCache(ImageCache imageCache, int maxBytes) {
        super(maxBytes);
        this.imageCache = imageCache;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Row stride times height; for example, a 100x100 ARGB_8888 bitmap costs 400*100 = 40000
        // bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
