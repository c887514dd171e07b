// stand-in for lightsky InfiniteIndicator's ImageLoader (not served by any registry)
package cn.lightsky.infiniteindicator.b;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

public interface a_2 {
    /** Draws one page: data is the page's URL (a String). */
    void a(Context context, SimpleDraweeView view, Object data);
}
