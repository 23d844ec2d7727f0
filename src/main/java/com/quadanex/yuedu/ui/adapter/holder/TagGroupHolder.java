/*
 * Shows a tag group's title String in item_text_row. The text is set on every bind, so a recycled
 * row carries only the current title.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Title row of a tag group.
 */
public class TagGroupHolder extends BaseItemViewDelegate<String> {
    private TextView textView;

    @Override
    public void onViewHolderCreated() {
        textView = findViewById(R.id.tv_title);
    }

    @Override
    public void bindData(String text, int position) {
        textView.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
