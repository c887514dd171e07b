/*
 * A RelativeLayout that builds its two TextViews in code: a white centered title, and a
 * right-aligned "more" label as tall as the bar. Both are filled from XML attributes. Activities
 * change the title with setTitleText and reach the label through getMoreView, for example to set a
 * click listener.
 */
package top.jallelor.chat.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.jallelor.chat.R;

/**
 * 顶部标题栏:居中的标题和右侧的"更多"按钮(app:titleText / app:moreText)
 */
public class HeadNavigationBar extends RelativeLayout {

    private final TextView titleView;
    private final TextView moreView;

    public HeadNavigationBar(Context context) {
        // Passing null attrs works because obtainStyledAttributes accepts a null set, and both
        // texts then end up empty.
        this(context, null);
    }

    public HeadNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has read attrs, so this color replaces any android:background given in
        // XML.
        setBackgroundColor(Color.parseColor("#8E5BD8"));
        setMinimumHeight(dp(48));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        moreView = new TextView(context);
        moreView.setTextColor(Color.WHITE);
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        moreView.setPadding(dp(16), 0, dp(16), 0);
        moreView.setGravity(android.view.Gravity.CENTER);
        // MATCH_PARENT height with centered gravity makes the whole height of the bar tappable.
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        moreParams.addRule(ALIGN_PARENT_RIGHT);
        moreParams.addRule(CENTER_VERTICAL);
        addView(moreView, moreParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadNavigationBar);
        titleView.setText(a.getString(R.styleable.HeadNavigationBar_titleText));
        moreView.setText(a.getString(R.styleable.HeadNavigationBar_moreText));
        // The TypedArray is recycled right after both strings are read.
        a.recycle();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public TextView getMoreView() {
        return moreView;
    }

    private int dp(int value) {
        // The int cast truncates, so 48dp at density 1.5 gives 72px, and 16dp at 1.33 gives 21px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
