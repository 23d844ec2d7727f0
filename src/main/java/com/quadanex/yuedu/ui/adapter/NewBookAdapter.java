/*
 * Lists NewBookItem entries, leaving all row binding to NewBookViewHolder, a new one of which
 * createHolder returns for each row.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.NewBookItem;
import com.quadanex.yuedu.ui.adapter.holder.NewBookViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class NewBookAdapter extends BaseListAdapter<NewBookItem> {
    @Override
    protected ItemViewDelegate<NewBookItem> createHolder(int viewType) {
        return new NewBookViewHolder();
    }
}
