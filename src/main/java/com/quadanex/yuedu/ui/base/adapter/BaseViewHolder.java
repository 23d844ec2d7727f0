/*
 * Holds an item view together with the delegate that built it, and tells the delegate as soon as
 * the holder exists.
 */
package com.quadanex.yuedu.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public ItemViewDelegate<T> delegate;

    public BaseViewHolder(View itemView, ItemViewDelegate<T> delegate) {
        super(itemView);
        this.delegate = delegate;
        delegate.onViewHolderCreated();
    }
}
