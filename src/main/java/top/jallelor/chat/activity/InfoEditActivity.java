/*
 * Lets the current user view and edit a profile: an avatar, up to six picture-wall slots,
 * industry, location, height, income and a self introduction. onCreate binds the views, builds the
 * six-slot array, wires listeners and requests the user's info, which goes to
 * InfoEditUserCallback; updateViews copies the shared user field into the views. Each edit is a
 * separate server request built with ApiRequestBuilder or UploadRequestBuilder, and each passes
 * its result to its own callback class that receives this activity. Industry, city and income
 * choices come from server lists fetched on demand, while height is typed into a local dialog.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import top.jallelor.chat.R;
import top.jallelor.chat.api.BasicDataApi;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.network.UploadCallback;
import top.jallelor.chat.network.UploadRequestBuilder;
import top.jallelor.chat.ui.view.HeadNavigationBar;
import top.jallelor.chat.util.UploadPathUtil;

public class InfoEditActivity extends ImagePickActivity {
    /**
     * Caches the three list dialogs; each show method sends a list request only while its field is
     * null.
     */
    MaterialDialog cityDialog, industryDialog, incomeDialog;
    @Bind(R.id.navigation_bar)
    HeadNavigationBar navigationBar;
    @Bind(R.id.iv_user_avatar)
    SimpleDraweeView ivUserAvatar;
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
    @Bind(R.id.tv_zodiac)
    TextView tvZodiac;
    @Bind(R.id.et_selfIntroDuce)
    EditText etSelfIntroDuce;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    SimpleDraweeView[] pictureViews;
    User user;

    /**
     * While incomeDialog is null, each tap sends a new income-list request whose response goes to
     * IncomeListCallback. Once the field holds a dialog, that dialog is shown again with no
     * request.
     */
    private void showIncomeDialog() {
        if (incomeDialog == null) {
            new ApiRequestBuilder<>(this)
                    .setObservable(RetrofitProvider.getRetrofit().create(BasicDataApi.class).getIncomeList())
                    .build()
                    .execute(new IncomeListCallback(this));
        } else {
            incomeDialog.show();
        }
    }

    void updateAvatar(String url) {
        UserBody builder = new UserBody();
        builder.setUrl(url);
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).editAvatar(builder))
                .build()
                .execute(new UpdateAvatarCallback(this));
    }

    /**
     * Does nothing until user has been loaded. A slot whose index is at or past the picture count
     * opens the picker to add a picture, and a filled slot offers replace or delete instead. For
     * example, with two pictures, tapping index 3 picks a new image, while tapping index 1 shows
     * the options dialog.
     */
    void showPictureOptions(final int position) {
        if (user == null) {
            return;
        }
        if (user.getPictures() == null || user.getPictures().size() <= position) {
            pickPicture(position, new PictureUploadCallback(this));
        } else {
            new MaterialDialog.Builder(this)
                    .items("选择相片", "删除")
                    .itemsCallback(new PictureOptionCallback(this, position))
                    .show();
        }
    }

    /**
     * Uploads the file at path under an object name from UploadPathUtil.headPicturePath, shows a
     * loading indicator, and passes the result to UploadImageCallback.
     */
    void uploadImage(String path) {
        new UploadRequestBuilder(this).setObjectName(UploadPathUtil.headPicturePath())
                .setFilePath(path).enableLoading()
                .build().execute(new UploadImageCallback(this));
    }

    void pickPicture(int position, UploadCallback uploadCallback) {
        pickImage(new PickPictureCallback(this, position, uploadCallback));
    }

    /**
     * Sends the current text of the intro, industry, location, height and income views in one
     * editInfo request, so unchanged values are sent again as they are. Zodiac and the headline
     * are not included.
     */
    final void saveInfo() {
        UserBody builder = new UserBody();
        builder.setSelfIntroduce(etSelfIntroDuce.getText().toString());
        builder.setIndustry(tvIndustry.getText().toString());
        builder.setLocation(tvLocation.getText().toString());
        builder.setHeight(tvHeight.getText().toString());
        builder.setIncome(tvIncome.getText().toString());

        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).editInfo(builder))
                .enableLoading()
                .build()
                .execute(new SaveInfoCallback(this));

    }

    private void showIndustryDialog() {
        if (industryDialog == null) {
            new ApiRequestBuilder<>(this)
                    .setObservable(RetrofitProvider.getRetrofit().create(BasicDataApi.class).getIndustryList())
                    .build()
                    .execute(new IndustryListCallback(this));
        } else {
            industryDialog.show();
        }
    }

    final void updateViews() {
        if (user != null) {
            ivUserAvatar.setImageURI(user.getHomePicture());
            tvHeadline.setText(getString(R.string.headline_s, user.getNickName(), user.getAge()));
            tvZodiac.setText(user.getZodiac());
            tvPicturesCount.setText(getString(R.string.pictures_count_s, user.getPictures() == null ? "0" : user.getPictures().size()));
            for (int i = 0; i < pictureViews.length; ++i) {
                if (user.getPictures() == null || user.getPictures().size() <= i) {
                    pictureViews[i].setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.add_picture));
                } else {
                    pictureViews[i].setImageURI(user.getPictures().get(i).getUrl());
                }
            }
            etSelfIntroDuce.setText(user.getSelfIntroduce());
            tvIndustry.setText(user.getIndustry());
            tvLocation.setText(user.getLocation());
            tvHeight.setText(user.getHeight());
            tvZodiac.setText(user.getZodiac());
            tvIncome.setText(user.getIncome());
        }
    }

    final void loadInfo() {
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).getMyInfo())
                .build()
                .execute(new InfoEditUserCallback(this));
    }

    /**
     * Needs a loaded user whose picture list has an entry at position. The request sends that
     * entry's id, and position is also passed to DeletePictureCallback.
     */
    final void deletePicture(final int position) {
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).delPictureWall(user.getPictures().get(position).getId()))
                .build()
                .execute(new DeletePictureCallback(this, position));
    }

    void insertPicture(String url) {
        UserBody builder = new UserBody();
        builder.setUrl(url);

        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).insertPictureWall(builder))
                .build()
                .execute(new InfoEditAddCallback(this));
    }

    private void showCityDialog() {
        if (cityDialog == null) {
            new ApiRequestBuilder<>(this)
                    .setObservable(RetrofitProvider.getRetrofit().create(BasicDataApi.class).getCityList())
                    .build()
                    .execute(new CityListCallback(this));
        } else {
            cityDialog.show();
        }
    }

    /**
     * Must run after initData. Each slot gets its index, 0 to 5, as its tag and its own
     * PictureClickListener, and the navigation bar's more view gets InfoEditSubmitClickListener.
     */
    public void initViews() {
        navigationBar.getMoreView().setOnClickListener(new InfoEditSubmitClickListener(this));
        for (int k = 0; k < pictureViews.length; ++k) {
            pictureViews[k].setTag(k);
            pictureViews[k].setOnClickListener(new PictureClickListener(this));
        }
    }

    /**
     * Has the same precondition as deletePicture: the id comes from the existing entry at
     * position, so position must be below the picture count. That id is sent together with the new
     * url.
     */
    void updatePicture(int position, String url) {
        UserBody builder = new UserBody();
        builder.setId(user.getPictures().get(position).getId());
        builder.setUrl(url);

        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).editPictureWall(builder))
                .build()
                .execute(new UpdatePictureCallback(this));
    }

    private MaterialDialog heightDialog;

    /**
     * Built and shown once, then shown again on later taps. The input accepts digits only,
     * inputRange(3, 3) limits it to exactly three characters such as 175, and empty input is not
     * allowed.
     */
    private void showHeightDialog() {
        if (heightDialog == null) {
            heightDialog = new MaterialDialog.Builder(this)
                    .title("身高")
                    .inputType(InputType.TYPE_CLASS_NUMBER).inputRange(3, 3)
                    .input("", "", false, new HeightPickCallback(this))
                    .negativeText("取消")
                    .positiveText("确定")
                    .show();
        } else {
            heightDialog.show();
        }
    }

    /**
     * The array order fixes the slot indexes, from ivPicture1 at index 0 to ivPicture6 at index 5.
     * Its length of six caps how many pictures updateViews displays.
     */
    public void initData() {
        pictureViews = new SimpleDraweeView[]{ivPicture1, ivPicture2, ivPicture3, ivPicture4, ivPicture5, ivPicture6};
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, InfoEditActivity.class));
    }

    /**
     * Routes the five tappable views to their actions: the avatar opens the image picker with
     * AvatarPickCallback, and the other four open their dialogs.
     */
    @OnClick({R.id.iv_user_avatar, R.id.tv_industry, R.id.tv_location, R.id.tv_height, R.id.tv_income})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                pickImage(new AvatarPickCallback(this));
                break;
            case R.id.tv_industry:
                showIndustryDialog();
                break;
            case R.id.tv_location:
                showCityDialog();
                break;
            case R.id.tv_height:
                showHeightDialog();
                break;
            case R.id.tv_income:
                showIncomeDialog();
                break;
        }
    }

    /**
     * The order matters. Fields must be bound before initData copies them into pictureViews, and
     * the array must exist before initViews loops over it. loadInfo comes last so the views are
     * ready when its response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_edit);
        ButterKnife.bind(this);
        initData();
        initViews();
        loadInfo();
    }
}
