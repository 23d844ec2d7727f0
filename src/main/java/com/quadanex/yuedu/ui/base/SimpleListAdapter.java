/*
 * Adapts a list of items to a ListView, making one item delegate per row view and reusing it
 * whenever the list recycles that view.
 */
package com.quadanex.yuedu.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over items of type T. Each row view keeps its delegate as its tag.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    protected final List<T> mItems = new ArrayList<>();

    protected abstract ItemViewDelegate<T> createHolder(int viewType);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate;
        if (convertView == null) {
            // A fresh view is made only when the list offers none to reuse; the view type is
            // BaseAdapter's, which is 0 unless a subclass overrides getItemViewType.
            delegate = createHolder(getItemViewType(position));
            convertView = delegate.createView(parent);
            delegate.onViewHolderCreated();
            convertView.setTag(delegate);
        } else {
            // A recycled view carries its delegate as its tag, so only the binding below is
            // repeated.
            delegate = (ItemViewDelegate<T>) convertView.getTag();
        }
        delegate.bindData(getItem(position), position);
        return convertView;
    }
}
