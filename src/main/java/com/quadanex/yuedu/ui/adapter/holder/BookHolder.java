/*
 * Binds nothing: both hooks are empty, so every BillBook row shows the item_text_row layout
 * exactly as inflated, whatever the item holds.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.BillBook;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a BillBook. The bean carries no field for the row to show.
 */
public class BookHolder extends BaseItemViewDelegate<BillBook> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(BillBook item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
