/*
 * Builds one page view per guide image up front and serves them to a ViewPager, adding and
 * removing the same cached views as pages come and go. Only the last page shows the go button, and
 * its click listener is given this adapter.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;

class GuidePagerAdapter extends PagerAdapter {
  private List<View> pageViews;
  final GuideActivity guideActivity;
  Activity activity;

  /**
   * Array order is page order, and the last entry is the page that gets the go button.
   */
  int[] guideImages = {
          R.drawable.guide1,
          R.drawable.guide2,
          R.drawable.guide3,
          R.drawable.guide4
  };

  public GuidePagerAdapter(GuideActivity guideActivity, Activity activity) {
    this.guideActivity = guideActivity;
    this.activity = activity;
    initPages();
  }

  private void initPages() {
    pageViews = new ArrayList<View>();
    for (int i = 0; i < guideImages.length; i++) {
      // Each page is inflated without a parent, so it stays detached until instantiateItem adds it
      // to the pager's container.
      View view = LayoutInflater.from(activity).inflate(R.layout.guide_slider_view, null);
      ((ImageView) view.findViewById(R.id.slider_image)).setImageResource(guideImages[i]);
      if (i == guideImages.length - 1) {
        view.findViewById(R.id.go).setVisibility(View.VISIBLE);
        view.findViewById(R.id.go).setOnClickListener(new GuideGoClickListener(this));
      }
      pageViews.add(view);
    }
  }

  @Override
  public int getCount() {
    return pageViews == null ? 0 : pageViews.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The view itself is returned as the page key, which is why isViewFromObject can compare by
    // identity.
    container.addView(pageViews.get(position));
    return pageViews.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(pageViews.get(position));
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
