/*
 * Home screen with a pull-to-refresh list backed by the recommended-user adapter, a left drawer
 * showing the user's avatar, nickname and four menu entries, and a right drawer listing chat
 * contacts. onCreate sets the layout, registers with EventBus, binds views, builds the adapters,
 * then the drawers and list handlers, and requests the user's own info; each onStart reloads
 * conversations. Network calls go through ApiRequestBuilder and report to small callback classes
 * that receive this activity. The chat message listener added while building the right drawer and
 * the EventBus registration are both removed in onDestroy.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.adapter.ContactUserListAdapter;
import top.jallelor.chat.adapter.HomeRecommendUserAdapter;
import top.jallelor.chat.api.RecommendApi;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.conversation.ConversationHelper;
import top.jallelor.chat.model.chat.ContactUser;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.pair.KeyValueHolder;

/**
 * 主Activity
 */

public class MainActivity extends BaseActivity {
    /**
     * Bound from the activity's own layout; the right drawer holder binds views with the same ids
     * from a separate layout, so this lv and ptr are not the drawer's list.
     */
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @Bind(R.id.just_new_feature)
    MaterialBadgeTextView justNewFeature;
    List<User> users;//推荐的用户列表
    HomeRecommendUserAdapter recommendAdapter;//推荐用户适配器
    private Drawer rightDrawer;
    Drawer leftDrawer;
    DrawerRightViewHolder rightViewHolder;//右边抽屉的视图
    DrawerLeftViewHolder leftViewHolder;//左边抽屉的视图
    private EMMessageListener messageListener;

    List<ContactUser> contactUsers;
    ContactUserListAdapter contactAdapter;

    int pageIndex = 1;


    public static void start(Context context){
        Intent intent = new Intent(context,MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化左边的抽屉布局和事件
     */
    private void initLeftDrawer(){
        // Inflated with no parent; the DrawerBuilder takes it as the drawer's custom content, and
        // one listener instance is shared by all four menu entries.
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_main_drawer_left,null);
        leftViewHolder = new DrawerLeftViewHolder(view);
        leftDrawer = new DrawerBuilder().withActivity(MainActivity.this).withCustomView(view).withDrawerGravity(Gravity.LEFT).build();
        LeftDrawerMenuClickListener leftDrawerClickListener = new LeftDrawerMenuClickListener(this);
        leftViewHolder.home.setOnClickListener(leftDrawerClickListener);
        leftViewHolder.edit.setOnClickListener(leftDrawerClickListener);
        leftViewHolder.likes.setOnClickListener(leftDrawerClickListener);
        leftViewHolder.setting.setOnClickListener(leftDrawerClickListener);
    }

    /**
     * 初始化右边的抽屉布局和事件
     */
    private void initRightDrawer(){
        //构建抽屉
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_main_drawer_right,null);
        rightViewHolder = new DrawerRightViewHolder(view);
        rightDrawer = new DrawerBuilder().withActivity(MainActivity.this).withCustomView(view).withDrawerGravity(Gravity.RIGHT).build();

        //聊天抽屉的列表
        contactUsers = new ArrayList<>();
        contactAdapter = new ContactUserListAdapter(this,contactUsers);
        rightViewHolder.lv.setAdapter(contactAdapter);
        // The drawer's list has its own refresh handler, separate from the MainRefreshHandler set
        // on the main list.
        rightViewHolder.ptr.setPtrHandler(new RightRefreshHandler(this));

        //注册一个聊天消息监听事件
        messageListener = new NewMessageListener(this);
        // The listener is kept in a field so onDestroy can remove this same instance.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

    }

    /**
     * 加载推荐用户
     */
    final void loadRecommendUsers(){
        new ApiRequestBuilder<>(MainActivity.this)
                .setObservable(RetrofitProvider.getRetrofit().create(RecommendApi.class).getRecommendUserList())
                .build()
                .subscribe(new RecommendUsersCallback(this));
    }



    /**
     * 加载用户自身的用户信息
     */
    private void loadMyInfo(){
        new ApiRequestBuilder<>(MainActivity.this)
                .setObservable(RetrofitProvider.getRetrofit().create(UserApi.class).getMyInfo())
                .build()
                .subscribe(new MyInfoCallback(this));
    }

    /**
     * 加载会话
     */
    final void loadConversations(){
        // Conversations come through ConversationHelper and are delivered to ContactUsersCallback;
        // because onStart calls this, the drawer list is reloaded whenever the screen becomes
        // visible again.
        ConversationHelper.loadConversations(this,new ContactUsersCallback(this));
    }



    /**
     * Must run before initViews, which attaches recommendAdapter to lv; users is the list the
     * adapter is built on.
     */
    public void initData() {
        users = new ArrayList<>();
        recommendAdapter = new HomeRecommendUserAdapter(this,users);
    }


    public void initViews() {

        //初始化左边的抽屉布局和事件,初始化右边的抽屉布局和事件
        initLeftDrawer();initRightDrawer();
        //设置推荐列表并延迟刷新
        lv.setAdapter(recommendAdapter);
        // The first refresh runs as a posted task 150 ms after initViews returns, not
        // synchronously inside it.
        ptr.postDelayed(new InitialRefreshTask(this),150);
        ptr.setPtrHandler(new MainRefreshHandler(this));
        ptr.setOnLoadMoreListener(new MainLoadMoreListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back closes the right drawer first, then the left; only with both closed does the
        // activity handle back normally. With both open, the first press closes the right, the
        // second the left, the third goes to super.onBackPressed.
        if (rightDrawer.isDrawerOpen()) {
            rightDrawer.closeDrawer();
        } else {
            if (leftDrawer.isDrawerOpen()) {
                leftDrawer.closeDrawer();
            } else {
                super.onBackPressed();
            }
        }

    }


    @OnClick({R.id.drawer_left, R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.drawer_left:
                leftDrawer.openDrawer();
                break;
            case R.id.drawer_right:
                rightDrawer.openDrawer();
                // Opening the chat drawer hides the new-feature badge; nothing in this class makes
                // it visible again.
                justNewFeature.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        // Binding must come before initViews, which uses lv and ptr and attaches the adapter built
        // in initData.
        ButterKnife.bind(this);
        initData();
        initViews();
        loadMyInfo();
    }


    @Override
    protected void onStart() {
        super.onStart();
        loadConversations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the registration in initRightDrawer, so the chat client no longer holds a
        // reference to this destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * 程序内跟新我的信息
     * @param event 传出的数据
     */
    @Subscribe
    public void onEventMainThread(KeyValueHolder event) {
        // Only an event whose key equals this string reloads the user's info; any other key is
        // ignored, and with the constant on the left a null key simply fails the match.
        if ("UPDATE_MAIN_ACTIVITY_MY_INFO".equals(event.getKey())){
            loadMyInfo();
        }
    }

    /**
     * Holds the left drawer's views; the constructor binds them from the inflated drawer layout
     * through the matching ViewBinder.
     */
    static class DrawerLeftViewHolder {
        @Bind(R.id.iv_user_avatar) SimpleDraweeView ivUserAvatar;
        @Bind(R.id.tv_nickname) TextView tvNickname;
        @Bind(R.id.home) TextView home;
        @Bind(R.id.edit) TextView edit;
        @Bind(R.id.likes) TextView likes;
        @Bind(R.id.setting) TextView setting;

        DrawerLeftViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the right drawer's list and its refresh container, bound from the inflated drawer
     * layout.
     */
    static class DrawerRightViewHolder {
        @Bind(R.id.lv) ListView lv;
        @Bind(R.id.ptr) PtrClassicFrameLayout ptr;

        DrawerRightViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
