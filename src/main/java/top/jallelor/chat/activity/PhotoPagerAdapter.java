/*
 * Pages through a list of photo URLs, one zoomable view per page. Each page is inflated from
 * item_photo_view and loaded from its URL. Tapping a page triggers a back press on the host
 * activity.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

import top.jallelor.chat.R;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoViewActivity activity;
    private List<String> photoUrls;
    Activity hostActivity;


    public PhotoPagerAdapter(PhotoViewActivity activity, List<String> photoUrls, Activity hostActivity) {
        this.activity = activity;
        this.photoUrls = photoUrls;
        this.hostActivity = hostActivity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so a missing list shows nothing instead of crashing.
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the same view that instantiateItem added, because the page object and the
        // page view are one and the same.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Equality of identity is enough here, since createItemView returns the inflated view
        // itself as the page key.
        return view == object;
    }

    public View createItemView(ViewGroup container, int position) {
        // The view is inflated with no parent and added to the container by hand below. That
        // manual add is what makes the removal in destroyItem match.
        View view = LayoutInflater.from(hostActivity).inflate(R.layout.item_photo_view, null);
        if (view != null) {
            PhotoDraweeView draweeView = (PhotoDraweeView) view.findViewById(R.id.pv_view);
            draweeView.setPhotoUri(Uri.parse(photoUrls.get(position)));
            container.addView(view);
            // The tap listener takes hostActivity from this adapter, so a tap closes the host
            // activity rather than the activity field.
            draweeView.setOnViewTapListener(new PhotoTapListener(this));
        }
        return view;
    }

}
