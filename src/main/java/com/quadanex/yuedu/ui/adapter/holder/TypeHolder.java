/*
 * Binds nothing: both hooks are empty, so each TypeItem row is the item_text_row layout as
 * inflated, the same for every item.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.TypeItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a TypeItem. The bean carries no field for the row to show.
 */
public class TypeHolder extends BaseItemViewDelegate<TypeItem> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(TypeItem item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
