/*
 * Holds no views and binds no data, so every ChapterItemBean row is the item_text_row layout
 * exactly as it is inflated, whatever the chapter holds.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.ChapterItemBean;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a ChapterItemBean. The bean carries no field for the row to show.
 */
public class RecordHolder extends BaseItemViewDelegate<ChapterItemBean> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(ChapterItemBean item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
