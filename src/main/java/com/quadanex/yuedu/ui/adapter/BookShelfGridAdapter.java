/*
 * Lists shelf books through ShelfViewHolder, which does all the binding; the adapter only creates
 * a holder per row and passes the context and click callback to BaseListAdapter.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.ui.adapter.holder.ShelfViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class BookShelfGridAdapter extends BaseListAdapter<BookShelf> {

    private ShelfViewHolder holder;

    public BookShelfGridAdapter() {}

    public BookShelfGridAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<BookShelf> createHolder(int viewType) {
        holder = new ShelfViewHolder();
        return holder;
    }
}
