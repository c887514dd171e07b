/*
 * Builds a Fresco controller that loads the image at a URL string into a SimpleDraweeView. The
 * view's current controller is passed in as the old one so Fresco can reuse it. The caller must
 * still set the returned controller on the view.
 */
package top.jallelor.chat.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class AvatarLoader {


    public static DraweeController buildController(SimpleDraweeView avatarDraweeView, String url){

        // With progressive rendering on, a progressive JPEG appears in stages as it downloads
        // instead of only when the download is complete.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(avatarDraweeView.getController());

        return builder.build();
    }
}
