/*
 * Lists BookHelp items using HotBookViewHolder for every row, and passes the context and item
 * callback straight to BaseListAdapter.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.BookHelp;
import com.quadanex.yuedu.ui.adapter.holder.HotBookViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class HotBookAdapter extends BaseListAdapter<BookHelp> {

    public HotBookAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<BookHelp> createHolder(int viewType) {
        return new HotBookViewHolder();
    }
}
