/*
 * Binds nothing: both hooks are empty, so each NewBookItem row shows the item_text_row layout as
 * inflated, the same for every item.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.NewBookItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a NewBookItem. The bean carries no field for the row to show.
 */
public class NewBookViewHolder extends BaseItemViewDelegate<NewBookItem> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(NewBookItem item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
