/*
 * Shows a TxtChapter title in a contents row. bindData always resets the colour to black, so the
 * caller must call setSelectedItem after binding to turn the current row red. Called in the other
 * order, the next bind would lose the red.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.widget.page.TxtChapter;

/**
 * Table-of-contents row of a text chapter; the current chapter is red.
 */
public class ChapterHolder extends BaseItemViewDelegate<TxtChapter> {
    private TextView titleView;

    @Override
    public void onViewHolderCreated() {
        titleView = findViewById(R.id.tv_chapter_num);
    }

    @Override
    public void bindData(TxtChapter chapter, int position) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.book_text_color_black));
        titleView.setText(chapter.getTitle());
    }

    public void setSelectedItem() {
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_red));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_category;
    }
}
