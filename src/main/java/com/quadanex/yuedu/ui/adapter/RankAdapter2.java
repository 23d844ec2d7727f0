package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.HotComment;
import com.quadanex.yuedu.ui.adapter.holder.RankViewHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Recycler adapter for HotComment rows; every viewType gets a new RankViewHolder.
 */
public class RankAdapter2 extends BaseRecyclerAdapter<HotComment> {

    @Override
    protected ItemViewDelegate<HotComment> createDelegate(int viewType) {
        return new RankViewHolder();
    }
}
