/*
 * Loads each image for the banner of the user info screen by setting its URI on the drawee view.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.lightsky.infiniteindicator.loader.ImageLoader;

class UserBannerImageLoader implements ImageLoader {
    final Activity activity;

    UserBannerImageLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void load(Context context, SimpleDraweeView imageView, Object obj) {
        // Each banner item has to be a String URI; any other type throws ClassCastException.
        imageView.setImageURI((String) obj);
    }
}
