/*
 * Settings screen: shows the cache size, opens account info, confirms logout and clears the disk
 * cache. The size text is set once in initViews(). Cache clearing is built as an Observable from
 * CacheClearOnSubscribe that runs on a new thread and reports to CacheClearSubscriber on the main
 * thread.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.jallelor.chat.R;
import top.jallelor.chat.conversation.CacheUtils;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        init();
        initViews();
    }

    public void init() {

    }

    private void showLogoutDialog() {
        // Logout happens only through LogoutClickListener on the positive button; the negative
        // button just closes the dialog.
        new MaterialDialog.Builder(this).content("确定退出?").onPositive(new LogoutClickListener(this)).positiveText("确定")
                .negativeText("取消").show();
    }

    public void initViews() {
        // CacheUtils.getCacheSizeText() is read once at creation, and this method does not refresh
        // the label after a clear.
        tvCacheSize.setText(CacheUtils.getCacheSizeText());
    }


    @OnClick({R.id.account_info, R.id.logout, R.id.clean_disk_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_info:
                AccountInfoActivity.start(this);
                break;
            case R.id.logout:
                showLogoutDialog();
                break;
            case R.id.clean_disk_cache:
                // subscribeOn starts a new thread for each click to do the clearing off the main
                // thread, while observeOn makes CacheClearSubscriber run on the main thread.
                Observable.create(new CacheClearOnSubscribe(this)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new CacheClearSubscriber(this));
                break;
            default:
                break;
        }
    }

}
