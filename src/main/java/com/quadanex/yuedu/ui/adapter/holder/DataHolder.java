/*
 * Holds no views and binds no data, so every DataItem row looks the same: the item_text_row layout
 * exactly as it is inflated.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.data.list.DataItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a DataItem. The bean carries no field for the row to show.
 */
public class DataHolder extends BaseItemViewDelegate<DataItem> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(DataItem item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
