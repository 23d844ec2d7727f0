/*
 * Adapter for WorkColumn rows whose holder is a CategoryAdapterListener, built with the click
 * listener and the current items. The view-type and bind overrides only defer to the base adapter.
 */
package com.quadanex.yuedu.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.ui.adapter.holder.CategoryAdapterListener;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class RecommendAdapter extends BaseListAdapter<WorkColumn> {

    private CategoryAdapterListener.OnCategoryClickListener listener;

    @Override
    protected ItemViewDelegate<WorkColumn> createHolder(int viewType) {
        // The listener is captured when the holder is built, so setListener must be called before
        // holders are created.
        return new CategoryAdapterListener(listener, getItems());
    }

    public void setListener(CategoryAdapterListener.OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
    }
}
