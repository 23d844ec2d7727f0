/*
 * onViewHolderCreated and bindData are empty, so a BookHelp row shows only the item_text_row
 * layout as inflated, identical for every item given.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BookHelp;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a BookHelp. The bean carries no field for the row to show.
 */
public class HotBookViewHolder extends BaseItemViewDelegate<BookHelp> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(BookHelp item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
