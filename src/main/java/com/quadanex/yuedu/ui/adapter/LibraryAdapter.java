/*
 * Lists LibraryEntry items from the search book package through BaseListAdapter, drawing each row
 * with a new LibraryHolder whatever the view type.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.packages.SearchBookPackage.LibraryEntry;
import com.quadanex.yuedu.ui.adapter.holder.LibraryHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class LibraryAdapter extends BaseListAdapter<LibraryEntry> {

    @Override
    protected ItemViewDelegate<LibraryEntry> createHolder(int viewType) {
        return new LibraryHolder();
    }
}
