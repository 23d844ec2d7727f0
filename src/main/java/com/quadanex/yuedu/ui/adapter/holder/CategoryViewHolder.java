/*
 * Both hooks are empty, so a BookReview row never changes after inflation: every item shows the
 * bare item_text_row layout, whatever the review holds.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BookReview;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a BookReview. The bean carries no field for the row to show.
 */
public class CategoryViewHolder extends BaseItemViewDelegate<BookReview> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(BookReview item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
