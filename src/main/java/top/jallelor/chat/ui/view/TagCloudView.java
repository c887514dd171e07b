/*
 * setTags rebuilds the row from scratch, and removing the old views first means repeated calls
 * replace the tags rather than adding to them. Each tag is a 12sp purple TextView with 4dp padding
 * on left and right. An empty list leaves the row empty, and tags never wrap to a second line.
 */
package top.jallelor.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.jallelor.chat.R;

/**
 * 横向排列的一组小标签
 */
public class TagCloudView extends LinearLayout {

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setTextColor(getResources().getColor(R.color.text_purple));
            tagView.setPadding(padding, 0, padding, 0);
            addView(tagView);
        }
    }
}
