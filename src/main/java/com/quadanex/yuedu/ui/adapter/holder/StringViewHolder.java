/*
 * Shows one String in a text row. bindData resets the colour to black every time, so markSelected
 * must come after binding to mark the chosen row. A recycled row thus drops any earlier red.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a single-choice text list; the chosen row is red.
 */
public class StringViewHolder extends BaseItemViewDelegate<String> {
    private TextView textView;

    @Override
    public void onViewHolderCreated() {
        textView = findViewById(R.id.tv_title);
    }

    @Override
    public void bindData(String text, int position) {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.book_text_color_black));
        textView.setText(text);
    }

    public void markSelected() {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_red));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
