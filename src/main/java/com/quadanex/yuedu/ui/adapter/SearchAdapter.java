/*
 * Lists BookComment search results through SearchViewHolder, forwarding the context and item
 * callback to BaseListAdapter; the adapter holds no state of its own.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.BookComment;
import com.quadanex.yuedu.ui.adapter.holder.SearchViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class SearchAdapter extends BaseListAdapter<BookComment> {

    public SearchAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<BookComment> createHolder(int viewType) {
        return new SearchViewHolder();
    }
}
