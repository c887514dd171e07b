/*
 * Shows the guide screen as a ViewPager filled by a GuidePagerAdapter; start launches it from any
 * Context.
 */
package top.jallelor.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import top.jallelor.chat.R;

public class GuideActivity extends BaseActivity
{
    @Bind(R.id.viewpager)
    ViewPager viewpager;


    private GuidePagerAdapter pagerAdapter;

    public static void start(Context context)
    {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Bind only after setContentView, since the lookup for viewpager searches the layout just
        // inflated.
        ButterKnife.bind(this);

        // initData must run first: initView hands pagerAdapter to the pager, which would otherwise
        // still be null.
        initData();
        initView();
    }

    public void initData()
    {
        pagerAdapter = new GuidePagerAdapter(this, this);

    }

    public void initView()
    {
        viewpager.setAdapter(pagerAdapter);
    }
}
