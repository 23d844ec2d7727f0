package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.search.SearchBookPackage.LibraryEntry;
import com.quadanex.yuedu.ui.adapter.holder.LibraryHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Library entries, each bound through a LibraryHolder.
 */
public class LibraryAdapter extends BaseRecyclerAdapter<LibraryEntry> {

    @Override
    protected ItemViewDelegate<LibraryEntry> createDelegate(int viewType) {
        return new LibraryHolder();
    }
}
