/*
 * Shows ComicsBean history entries through HistoryViewHolder, creating each holder with true; the
 * adapter itself keeps no state.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.ui.adapter.holder.HistoryViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class HistoryAdapter extends BaseListAdapter<ComicsBean> {

    @Override
    protected ItemViewDelegate<ComicsBean> createHolder(int viewType) {
        return new HistoryViewHolder(true);
    }
}
