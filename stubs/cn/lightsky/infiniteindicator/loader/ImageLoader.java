// stand-in for lightsky InfiniteIndicator's ImageLoader (not served by any registry)
package cn.lightsky.infiniteindicator.loader;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ImageLoader {
    /** Draws one page: data is the page's URL (a String). */
    void load(Context context, SimpleDraweeView view, Object data);
}
