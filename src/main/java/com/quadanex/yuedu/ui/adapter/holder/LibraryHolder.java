/*
 * Nothing is looked up or bound, so every LibraryEntry row is the bare item_text_row layout,
 * whatever the search package entry holds.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.packages.SearchBookPackage.LibraryEntry;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a LibraryEntry. The bean carries no field for the row to show.
 */
public class LibraryHolder extends BaseItemViewDelegate<LibraryEntry> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(LibraryEntry item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
