package top.jallelor.chat.activity;

import android.app.Activity;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

class UserBannerImageLoader implements cn.lightsky.infiniteindicator.b.a_2 {
    final Activity activity;

    UserBannerImageLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context, SimpleDraweeView imageView, Object obj) {
        imageView.setImageURI((String) obj);
    }
}
