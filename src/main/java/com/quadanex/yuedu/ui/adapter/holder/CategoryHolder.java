/*
 * Binds nothing: onViewHolderCreated and bindData are empty, so each BookList row is the
 * item_text_row layout as inflated, the same for every item.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BookList;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a BookList. The bean carries no field for the row to show.
 */
public class CategoryHolder extends BaseItemViewDelegate<BookList> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(BookList item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
