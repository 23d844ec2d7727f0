/*
 * onViewHolderCreated and bindData do nothing, so each BookComment row is the item_text_row layout
 * as inflated, identical for every comment.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BookComment;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a BookComment. The bean carries no field for the row to show.
 */
public class SearchViewHolder extends BaseItemViewDelegate<BookComment> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(BookComment item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
