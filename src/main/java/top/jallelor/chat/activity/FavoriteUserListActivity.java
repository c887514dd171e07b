/*
 * Lists the users returned by UserApi.getFavoriteUserList in a pull-to-refresh list, one page per
 * request. users backs FavoriteUserAdapter. loadUsers sends the current page value, and
 * FavoriteUsersCallback receives the response. The initial refresh task, the refresh handler and
 * the load-more listener are each built with this activity.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import top.jallelor.chat.R;
import top.jallelor.chat.adapter.FavoriteUserAdapter;
import top.jallelor.chat.api.UserApi;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;
import top.jallelor.chat.model.user.User;

public class FavoriteUserListActivity extends BaseActivity
{
    @Bind(R.id.lv)
    ListView lv;

    @Bind(R.id.ptr)
    PtrClassicFrameLayout ptr;

    List<User> users;
    FavoriteUserAdapter adapter;

    /**
     * Starts at 1, and loadUsers sends whatever value it holds when called.
     */
    int page = 1;


    public static void start(Context context)
    {
        Intent intent = new Intent(context, FavoriteUserListActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_user_list);
        ButterKnife.bind(this);

        initData();
        initView();
    }


    public void initData()
    {
        users = new ArrayList<>();
        adapter = new FavoriteUserAdapter(this, users);
    }


    public void initView()
    {
        lv.setAdapter(adapter);
        // Waits 150 ms after the adapter is attached before the first refresh task runs.
        ptr.postDelayed(new FavoriteListInitialRefreshTask(this), 150);

        /**
         * 下拉刷新,则重新加载数据
         */
        ptr.setPtrHandler(new FavoriteListRefreshHandler(this));

        /**
         * 上拉加载更多
         */
        ptr.setOnLoadMoreListener(new FavoriteListLoadMoreListener(this));

    }

    /**
     * Only issues the request. Filling users and updating the list are left to
     * FavoriteUsersCallback.
     */
    final void loadUsers()
    {
        new ApiRequestBuilder<>(this)
                .setObservable(RetrofitProvider.getRetrofit()
                        .create(UserApi.class).getFavoriteUserList(page))
                .build().subscribe(new FavoriteUsersCallback(this));
    }
}
