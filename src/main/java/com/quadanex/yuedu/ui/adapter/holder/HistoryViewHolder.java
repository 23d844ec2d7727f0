/*
 * Both hooks and the constructor do nothing, so each ComicsBean row is the item_text_row layout as
 * inflated, the same for every item and either flag.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a ComicsBean. The bean carries no field for the row to show.
 */
public class HistoryViewHolder extends BaseItemViewDelegate<ComicsBean> {

    public HistoryViewHolder(boolean history) {
    }

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(ComicsBean item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
