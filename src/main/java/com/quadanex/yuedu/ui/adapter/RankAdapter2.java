package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.HotComment;
import com.quadanex.yuedu.ui.adapter.holder.RankViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

/**
 * Recycler adapter for HotComment rows; every viewType gets a new RankViewHolder.
 */
public class RankAdapter2 extends BaseListAdapter<HotComment> {

    @Override
    protected ItemViewDelegate<HotComment> createHolder(int viewType) {
        return new RankViewHolder();
    }
}
