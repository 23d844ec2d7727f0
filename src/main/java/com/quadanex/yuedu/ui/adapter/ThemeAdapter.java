/*
 * Shows reading theme backgrounds as Drawable items and highlights one of them. The highlight
 * index is set by selectStyle from a PageStyle's ordinal, or by a tap through onAfterItemClick.
 * onBindViewHolder applies it to the matching row's ThemeHolder.
 */
package com.quadanex.yuedu.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadanex.yuedu.ui.adapter.holder.ThemeHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.page.PageStyle;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

/**
 * 主题适配器
 */
public class ThemeAdapter extends BaseListAdapter<Drawable> {
    private int selectedPosition;

    @Override
    protected ItemViewDelegate<Drawable> createHolder(int viewType) {
        return new ThemeHolder();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast assumes every row's delegate is a ThemeHolder, which createHolder guarantees.
        ThemeHolder delegate = (ThemeHolder) ((BaseViewHolder) holder).delegate;
        if (selectedPosition == position) {
            delegate.setSelectedItem();
        }
    }

    /**
     * Assumes the drawables are listed in PageStyle declaration order; it stores the index without
     * redrawing, so rows show it when next bound.
     */
    public void selectStyle(PageStyle style) {
        this.selectedPosition = style.ordinal();
    }

    @Override
    protected void onAfterItemClick(View v, int position) {
        super.onAfterItemClick(v, position);
        // Set after the base click handling, then every row is redrawn so the highlight moves to
        // the tapped item.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
