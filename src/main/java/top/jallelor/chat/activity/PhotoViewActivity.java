/*
 * Shows a swipeable pager of images from a list of URLs, opened at a chosen index, with an
 * "index/total" label over it. start() packs the index and the list into the Intent. onCreate()
 * reads them back before initViews() builds the pager from them, and showIndex() sets the label
 * for a given page.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.ui.view.HackyViewPager;
import top.jallelor.chat.widget.CardPageTransformer;

public class PhotoViewActivity extends BaseActivity {

    private static final String KEY_POSITION = "extra_name_1";
    private static final String KEY_IMAGE_URLS = "extra_name_2";

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tv_index)
    TextView tvIndex;

    /**
     * Page to open first; 0 when the extra is absent.
     */
    public int position;

    public List<String> imageUrls;

    /**
     * 启动此页面的快捷方法
     *
     * @param context   上下文
     * @param position   要加载的图片位置
     * @param imageUrls 要加载的图片数据
     */
    public static void start(Context context, int position, ArrayList<String> imageUrls) {
        Intent starter = new Intent(context, PhotoViewActivity.class);
        starter.putExtra(KEY_POSITION, position);
        starter.putStringArrayListExtra(KEY_IMAGE_URLS, imageUrls);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        readIntentExtras();
        init();
        initViews();
    }

    public void init() {

    }

    /**
     * 初始化页面布局
     */
    public void initViews() {
        // The adapter must be set before setCurrentItem(), because the pager ignores a move while
        // it has no adapter or no pages.
        viewpager.setAdapter(new PhotoPagerAdapter(this, imageUrls, this));
        viewpager.setCurrentItem(position, true);
        viewpager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        viewpager.setPageTransformer(true, new CardPageTransformer());
        // The label is set here for the starting page, because the page-change listener is added
        // only after setCurrentItem() and gets no call for it.
        showIndex(position);
    }

    /**
     * 从Intent读取要显示的图片的数据
     */
    @Override
    public void readIntentExtras() {
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        imageUrls = getIntent().getStringArrayListExtra(KEY_IMAGE_URLS);
    }

    /**
     * 显示图片的序列号
     */
    final void showIndex(int position) {
        // A null list, or one with at most one image, hides the label; otherwise the zero-based
        // page shows as one-based, so position 2 of 5 images reads "3/5".
        if (imageUrls == null || imageUrls.size() <= 1) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setText((position + 1) + "/" + imageUrls.size());
            tvIndex.setVisibility(View.VISIBLE);
        }
    }

}
