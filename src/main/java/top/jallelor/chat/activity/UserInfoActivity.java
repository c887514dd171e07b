/*
 * Profile screen for another user. It reads the target id from its launch intent, requests that
 * user from the user API, and renders whatever is held in user through bindUserInfo as a banner,
 * six thumbnails and profile text. The talk and like buttons act only once a user is present: talk
 * opens a chat for friends or a flower dialog otherwise, and like toggles favorite state through
 * the action API. A successful payment result reloads the profile and opens a chat.
 */
package top.jallelor.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.IndicatorPosition;
import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.page.Page;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.BounceAnimator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.api.ActionApi;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.util.ToastUtil;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.Picture;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.ui.dialog.DeliverFlowerDialog;
import top.jallelor.chat.ui.view.HeadNavigationBar;

public class UserInfoActivity extends BaseActivity {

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



    @Bind(R.id.like_icon)
    ImageView likeIcon;

    @Bind(R.id.tv_like_text)
    TextView tvLikeText;




    /**
     * Id of the profile to show, read from the launch intent and sent as ta_id in the info
     * request.
     */
    String targetUserId;
    /**
     * Not assigned in this class; bindUserInfo, favoriteUser, unfavoriteUser and the click handler
     * all do nothing while it is null.
     */
    User user;
    /**
     * Thumbnail views in display order; slot j shows gallery picture j, and its index is also
     * stored as the view's tag.
     */
    private SimpleDraweeView[] pictureViews;
    /**
     * Page list reused for the banner, cleared and refilled on every bind.
     */
    private List<Page> bannerItems;


    /**
     * Stores the id under the same extra key that readIntentExtras reads back, so the two must
     * stay in step.
     */
    public static void start(Context context, String targetUserId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("extra_name_1", targetUserId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Order matters here. The id must be read before loadUserInfo sends it, and initViews must
        // capture the thumbnail fields after ButterKnife fills them and before initListeners loops
        // over them.
        readIntentExtras();
        initViews();
        initListeners();
        loadUserInfo();
    }


    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        targetUserId = getIntent().getStringExtra("extra_name_1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the payment request code is handled; cancelled results and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            // On a success result, the profile is reloaded and chat opens with the user object
            // held at this moment, passing true as the extra flag.
            if("success".equals(result)){
                ToastUtil.showToast("支付成功");
                loadUserInfo();
                ChatActivity.start(this,user,true);
            }
        }
    }

    @OnClick({R.id.talk,R.id.like})
    public void onClick(View v){
        // Clicks that arrive before a profile is held are ignored.
        if(user != null){
            switch (v.getId()){
                case R.id.talk:
                    // Friends go straight to chat, while any other user gets the flower dialog for
                    // this profile instead.
                    if(User.FRIEND_TRUE == user.getIsFriend()) {
                        ChatActivity.start(this, user);
                    }else {
                        new DeliverFlowerDialog(this,user).show();
                    }
                    break;
                case R.id.like:
                    // The like button toggles: a current favorite is removed, and anyone else is
                    // added.
                    if(User.FAVORITE_TRUE == user.getIsFavorite()){
                        unfavoriteUser();
                    }else {
                        favoriteUser();
                    }
                    break;
            }
        }
    }


    /**
     * Sends the target id as ta_id with a loading indicator, and hands the response to
     * UserInfoUserCallback with this activity.
     */
    private void loadUserInfo(){
        UserBody body = new UserBody();
        body.setTa_id(targetUserId);
        new ApiRequestBuilder<User>(this)
                .request(RetrofitProvider.getRetrofit().create(UserApi.class).getUserInfo(body))
                .showLoading()
                .execute(new UserInfoUserCallback(this));
    }

    final void bindUserInfo(){
        if(user != null) {
            // Banner page 0 is always the home picture, followed by each gallery picture; for
            // example, 3 gallery pictures give 4 pages.
            bannerItems.clear();
            bannerItems.add(new Page(user.getHomePicture()));
            if(user.getPictures() != null) {
                for (Picture picture : user.getPictures()) {
                    bannerItems.add(new Page(picture.getUrl()));
                }
            }
            banner.addPages(bannerItems);
            banner.setInfinite(false);
            banner.setPosition(IndicatorPosition.Center_Bottom);
            banner.setStopScrollWhenTouch(false);
            banner.start();


            tvHeadline.setText(getString(R.string.headline_s, user.getNickName(), user.getAge()));
            tvZodiac.setText(user.getZodiac());
            // The count shows "0" when the picture list is null, and otherwise its size.
            tvPicturesCount.setText(getString(R.string.pictures_count_s, user.getPictures() == null ? "0" : user.getPictures().size()));
            // Fills the six slots in order. With 2 pictures, slots 0 and 1 get their URLs and
            // slots 2 to 5 get an empty URI, replacing anything shown from an earlier bind.
            // Pictures past the sixth appear only in the banner.
            for (int j = 0; j < pictureViews.length; j++) {
                if (user.getPictures() != null && user.getPictures().size() > j) {
                    pictureViews[j].setImageURI(user.getPictures().get(j).getUrl());
                } else {
                    pictureViews[j].setImageURI("");
                }
            }
            tvSelfIntroDuce.setText(user.getSelfIntroduce());
            tvIndustry.setText(user.getIndustry());
            tvLocation.setText(user.getLocation());
            tvHeight.setText(user.getHeight());
            tvZodiac.setText(user.getZodiac());
            tvIncome.setText(user.getIncome());
            // Shows cancel-like when the user is already a favorite; otherwise the prompt says he
            // for SEX_TYPE_MAN and she for any other sex value.
            tvLikeText.setText(User.FAVORITE_TRUE == user.getIsFavorite() ?
                    getString(R.string.cancel_like) :
                    (User.SEX_TYPE_MAN == user.getSex()) ? getString(R.string.to_like_he) :
                            getString(R.string.to_like_she));
        }
    }


    /**
     * The 500 ms bounce on the like icon starts before the request is sent, so it plays whatever
     * the request's outcome.
     */
    private void favoriteUser(){
        if(user != null){
            YoYo.with(new BounceAnimator())
                    .duration(500L)
                    .playOn(likeIcon);



            UserBody body = new UserBody();
            body.setUid(user.getId());
            new ApiRequestBuilder<Object>(this)
                    .request(RetrofitProvider.getRetrofit().create(ActionApi.class).favoriteUser(body))
                    .showLoading()
                    .execute(new FavoriteAddCallback(this));
        }
    }

    /**
     * Unlike favoriting, removal passes the user id directly rather than in a UserBody, and plays
     * no animation.
     */
    private void unfavoriteUser(){
        if(user != null){
            new ApiRequestBuilder<Object>(this)
                    .request(RetrofitProvider.getRetrofit().create(ActionApi.class).unfavoriteUser(user.getId()))
                    .showLoading()
                    .execute(new FavoriteRemoveCallback(this));
        }
    }


    /**
     * Must run after ButterKnife.bind, because the array copies the field values as they are at
     * this moment.
     */
    public void initViews(){
        bannerItems = new ArrayList<Page>();
        pictureViews = new SimpleDraweeView[]{
                ivPicture1,
                ivPicture2,
                ivPicture3,
                ivPicture4,
                ivPicture5,
                ivPicture6};
    }

    /**
     * Depends on pictureViews from initViews. Each thumbnail gets its index 0 to 5 as a tag and
     * its own UserPhotoClickListener.
     */
    public void initListeners(){
        navigationBar.getMoreView().setOnClickListener(new ReportClickListener(this));
        for(int i = 0; i < pictureViews.length; i ++ ){
            pictureViews[i].setTag(i);
            pictureViews[i].setOnClickListener(new UserPhotoClickListener(this));
        }
        // The banner's click listener and image loader are set here, before bindUserInfo adds any
        // pages.
        banner.setOnPageClickListener(new BannerClickListener(this));
        banner.setImageLoader(new UserBannerImageLoader(this));
        banner.setPosition(IndicatorPosition.Center_Bottom);
    };


}
