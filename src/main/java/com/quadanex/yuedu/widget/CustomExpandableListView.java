/*
 * Expandable list that measures tall enough for every row instead of fitting the parent's height.
 */
package com.quadanex.yuedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 自定义扩展列表控件（高度随内容完全展开）
 */
public class CustomExpandableListView extends ExpandableListView {


    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST size lets ListView add up all row heights, and the shift keeps the value
        // within MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST));
    }
}
