package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.NewBookItem;
import com.quadanex.yuedu.ui.adapter.holder.NewBookViewHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Recycler adapter for NewBookItem rows; every viewType gets a new NewBookViewHolder.
 */
public class NewBookAdapter extends BaseRecyclerAdapter<NewBookItem> {
    @Override
    protected ItemViewDelegate<NewBookItem> createDelegate(int viewType) {
        return new NewBookViewHolder();
    }
}
