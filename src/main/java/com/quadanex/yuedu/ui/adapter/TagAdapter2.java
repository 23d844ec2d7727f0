package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.ui.adapter.holder.TagViewHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Recycler adapter for strings; each delegate is a TagViewHolder.
 */
public class TagAdapter2 extends BaseRecyclerAdapter<String> {

    @Override
    protected ItemViewDelegate<String> createDelegate(int viewType) {
        return new TagViewHolder();
    }
}
