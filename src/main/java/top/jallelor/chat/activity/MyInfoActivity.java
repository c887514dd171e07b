/*
 * Profile screen for the signed-in user: on every onStart it requests that user's info by the uid
 * stored in UserPreferences, and bindUserInfo copies a loaded User into a banner of pictures, six
 * picture slots and text fields. onCreate binds views before initData, because initData collects
 * the six bound picture views into an array that initViews then gives index tags and click
 * listeners. Results arrive through MyInfoUserCallback, which receives this activity; bindUserInfo
 * does nothing while user is still null.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.IndicatorPosition;
import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.page.Page;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.cache.UserPreferences;
import top.jallelor.chat.log.Logger;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.Picture;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.ui.view.HeadNavigationBar;

/**
 * 个人信息界面
 */

public class MyInfoActivity extends BaseActivity {

    @Bind(R.id.navigation_bar)
    HeadNavigationBar navigationBar;
    @Bind(R.id.tv_headline)
    TextView tvHeadline;
    @Bind(R.id.tv_pictures_count)
    TextView tvPicturesCount;

    @Bind(R.id.iv_picture1)
    SimpleDraweeView ivPicture1;
    @Bind(R.id.iv_picture2)
    SimpleDraweeView ivPicture2;
    @Bind(R.id.iv_picture3)
    SimpleDraweeView ivPicture3;
    @Bind(R.id.iv_picture4)
    SimpleDraweeView ivPicture4;
    @Bind(R.id.iv_picture5)
    SimpleDraweeView ivPicture5;
    @Bind(R.id.iv_picture6)
    SimpleDraweeView ivPicture6;
    /**
     * Slot views in display order; slot i shows the user's i-th picture and carries i as its tag.
     */
    private SimpleDraweeView[] pictureViews;
    @Bind(R.id.tv_selfIntroDuce)
    TextView tvSelfIntroDuce;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_zodiac)
    TextView tvZodiac;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.banner)
    InfiniteIndicator banner;
    /**
     * Pages for the banner, rebuilt from scratch each time bindUserInfo runs.
     */
    private List<Page> bannerItems;

    User user;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyInfoActivity.class);
        context.startActivity(intent);
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo(){
        UserBody body = new UserBody();
        // The user's own uid is sent as the target id, so the general user-info request serves for
        // viewing oneself.
        body.setTa_id(UserPreferences.getInstance(this).getUid());
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).getUserInfo(body))
                .build()
                .subscribe(new MyInfoUserCallback(this));
    }

    final void bindUserInfo(){
        if (user == null) return;
        //填充图片站的图片
        bannerItems.clear();
        bannerItems.add(new Page(user.getHomePicture()));
        if (user.getPictures() != null) {
            for (Picture picture: user.getPictures()){
                bannerItems.add(new Page(picture.getUrl()));
            }
        }
        banner.addPages(bannerItems);

        //填充titleBar
        tvHeadline.setText(getString(R.string.headline_s,user.getNickName(),user.getAge()));
        tvZodiac.setText(user.getZodiac());
        // The count covers only the picture list, not the home picture: in the example above it
        // shows 3 while the banner has 4 pages. With no list it shows the string "0".
        tvPicturesCount.setText(getString(R.string.pictures_count_s,
                user.getPictures() == null ? "0":user.getPictures().size()));

        //填充图片
        for (int i = 0;i<pictureViews.length;i++){
            // Every slot is written on each call: with two pictures, slots 0 and 1 get their URLs
            // and slots 2 to 5 are set to an empty URI, replacing whatever an earlier load put
            // there; pictures past the sixth appear only in the banner.
            if (user.getPictures() != null && user.getPictures().size() > i){
                pictureViews[i].setImageURI(user.getPictures().get(i).getUrl());
            }else {
                pictureViews[i].setImageURI("");
            }
        }

        //填充基本信息
        tvSelfIntroDuce.setText(user.getSelfIntroduce());
        tvIndustry.setText(user.getIndustry());
        tvLocation.setText(user.getLocation());
        tvHeight.setText(user.getHeight());
        tvZodiac.setText(user.getZodiac());
        tvIncome.setText(user.getIncome());
    }


    public void initData() {
        Logger.info("xiaoming","用户的uid是" + UserPreferences.getInstance(this).getUid());
        bannerItems = new ArrayList<>();
        // Built here, after ButterKnife.bind in onCreate, so the array holds the bound views;
        // building it before binding would store nulls.
        pictureViews = new SimpleDraweeView[]{ivPicture1,ivPicture2,ivPicture3,ivPicture4,ivPicture5,ivPicture6};
    }


    public void initViews() {
        navigationBar.getMoreView().setOnClickListener(new MoreInfoClickListener(this));
        //为图片绑定一个事件
        for (int i = 0; i<pictureViews.length;i++){
            // The tag records the slot index for click handling; each view gets its own
            // PictureClickListener instance.
            pictureViews[i].setTag(i);
            pictureViews[i].setOnClickListener(new PictureClickListener(this));
        }
        banner.setOnPageClickListener(new BannerPageClickListener(this));//轮播图的页面的点击事件
        banner.setImageLoader(new UserBannerImageLoader(this));//轮播图的自定义图片加载器,默认有图片加载器
        banner.setInfinite(false);//关闭轮播图无限循环轮播
        banner.setPosition(IndicatorPosition.Center_Bottom);//设置指示器的位置
        banner.setStopScrollWhenTouch(false);//触摸时不停止滚动
        // Started after all banner settings are applied; its pages are supplied later, when
        // bindUserInfo runs.
        banner.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        initBaseViews();
        initData();
        initViews();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Requested on each onStart, so coming back to this screen fetches the user's info again.
        loadUserInfo();
    }


}
