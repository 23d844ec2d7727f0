/*
 * Shows string tags, with TagViewHolder doing the binding and a new one made for each row.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.ui.adapter.holder.TagViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class TagAdapter2 extends BaseListAdapter<String> {

    @Override
    protected ItemViewDelegate<String> createHolder(int viewType) {
        return new TagViewHolder();
    }
}
