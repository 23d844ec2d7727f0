/*
 * List adapter for WorkItem rows that builds a WorkItemHolder for every view type.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.ui.adapter.holder.WorkItemHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class BookInfoAdapter extends BaseListAdapter<WorkItem> {

    /**
     * FinishedBookViewHolder creates its nested list adapter with this no-argument constructor.
     */
    public BookInfoAdapter() {
        super();
    }

    public BookInfoAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<WorkItem> createHolder(int viewType) {
        return new WorkItemHolder();
    }
}
