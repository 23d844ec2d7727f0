/*
 * Lists Category entries through BaseListAdapter with each row drawn by a CollectionHolder; the
 * context and ItemCallback go to the base adapter unchanged.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.Category;
import com.quadanex.yuedu.ui.adapter.holder.CollectionHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class CategoryListAdapter extends BaseListAdapter<Category> {

    public CategoryListAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<Category> createHolder(int viewType) {
        // Returned for every view type, since viewType is not read.
        return new CollectionHolder();
    }
}
