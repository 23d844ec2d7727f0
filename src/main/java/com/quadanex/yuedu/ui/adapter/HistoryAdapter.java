package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.ui.adapter.holder.HistoryViewHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Recycler adapter for ComicsBean rows; every delegate is a HistoryViewHolder built with true.
 */
public class HistoryAdapter extends BaseRecyclerAdapter<ComicsBean> {

    @Override
    protected ItemViewDelegate<ComicsBean> createDelegate(int viewType) {
        return new HistoryViewHolder(true);
    }
}
