/*
 * Shows BookReview items in rows built by CategoryViewHolder; the adapter only supplies that
 * holder and forwards the context and item callback to BaseListAdapter.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.BookReview;
import com.quadanex.yuedu.ui.adapter.holder.CategoryViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class CategoryAdapter extends BaseListAdapter<BookReview> {

    public CategoryAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<BookReview> createHolder(int viewType) {
        return new CategoryViewHolder();
    }
}
