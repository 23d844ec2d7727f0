package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.BillBook;
import com.quadanex.yuedu.ui.adapter.holder.BookHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Every row uses BookHolder, whatever the view type.
 */
public class BookListAdapter extends BaseRecyclerAdapter<BillBook> {

    @Override
    protected ItemViewDelegate<BillBook> onCreateViewHolder(int viewType) {
        return new BookHolder();
    }
}
