/*
 * Lists DataItem entries through BaseListAdapter with one DataHolder per row, passing the context
 * and ItemCallback straight to the base adapter; createHolder does not read the view type.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.data.list.DataItem;
import com.quadanex.yuedu.ui.adapter.holder.DataHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class DataAdapter extends BaseListAdapter<DataItem> {

    public DataAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<DataItem> createHolder(int viewType) {
        return new DataHolder();
    }
}
