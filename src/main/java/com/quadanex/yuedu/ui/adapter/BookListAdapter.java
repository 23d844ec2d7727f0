/*
 * List adapter for BillBook rows that binds every view type with a new BookHolder.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.BillBook;
import com.quadanex.yuedu.ui.adapter.holder.BookHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class BookListAdapter extends BaseListAdapter<BillBook> {

    @Override
    protected ItemViewDelegate<BillBook> createHolder(int viewType) {
        return new BookHolder();
    }
}
