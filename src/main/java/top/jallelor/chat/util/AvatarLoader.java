package top.jallelor.chat.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarLoader {


    public static com.facebook.drawee.g.a_2 buildController(SimpleDraweeView avatarDraweeView, String url){

        com.facebook.imagepipeline.m.a_2 request = com.facebook.imagepipeline.m.d_2.a(Uri.parse(url))
                .a(true)
                .m();

        com.facebook.drawee.a.a.f_2 controller = com.facebook.drawee.a.a.c_2.a()
                .b(request)
                .a(avatarDraweeView.getController());

        return controller.k();
    }
}
