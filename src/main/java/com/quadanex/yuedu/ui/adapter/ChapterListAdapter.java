/*
 * Chapter list adapter for TxtChapter items in a view-based list; it draws each row with
 * ChapterHolder and marks one selected row, chosen through setSelectedPosition.
 */
package com.quadanex.yuedu.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.quadanex.yuedu.ui.adapter.holder.ChapterHolder;
import com.quadanex.yuedu.ui.base.SimpleListAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.page.TxtChapter;

public class ChapterListAdapter extends SimpleListAdapter<TxtChapter> {
    /**
     * Starts at 0, so the first chapter is marked until another position is set.
     */
    private int selectedPosition = 0;

    @Override
    protected ItemViewDelegate<TxtChapter> createHolder(int viewType) {
        return new ChapterHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        // Expects the row returned by the base getView to carry its ChapterHolder as the view tag,
        // otherwise the cast throws ClassCastException.
        ChapterHolder holder = (ChapterHolder) convertView.getTag();
        if (position == selectedPosition) {
            holder.setSelectedItem();
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
