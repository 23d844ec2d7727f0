/*
 * Lists strings and highlights one selected row, starting at position 0. A click or a select call
 * stores the new position and redraws all rows, and onBindViewHolder then marks the row whose
 * position matches.
 */
package com.quadanex.yuedu.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadanex.yuedu.ui.adapter.holder.StringViewHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class StringSelectAdapter extends BaseListAdapter<String> {

    private int selectedPos = 0;

    @Override
    protected ItemViewDelegate<String> createHolder(int viewType) {
        return new StringViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Super binds first, so markSelected runs after the normal binding and is not overwritten
        // by it.
        super.onBindViewHolder(holder, position);
        // The cast holds because createHolder only returns StringViewHolder.
        StringViewHolder delegate = (StringViewHolder) ((BaseViewHolder) holder).delegate;
        if (position == selectedPos) {
            delegate.markSelected();
        }
    }

    public void select(int position) {
        setSelected(position);
    }

    @Override
    protected void onAfterItemClick(View view, int position) {
        // The base click handling runs before the selection changes and the rows redraw.
        super.onAfterItemClick(view, position);
        setSelected(position);
    }

    private void setSelected(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }
}
