/*
 * No view is looked up and nothing is bound, so each Category row is the bare item_text_row
 * layout, identical for every item in the list.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.Category;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a Category. The bean carries no field for the row to show.
 */
public class CollectionHolder extends BaseItemViewDelegate<Category> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(Category item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
