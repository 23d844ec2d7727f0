/*
 * Lists BookList entries through BaseListAdapter, each row drawn by a CategoryHolder; one
 * constructor uses the base defaults and the other passes a context and ItemCallback through.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.BookList;
import com.quadanex.yuedu.ui.adapter.holder.CategoryHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class SourceAdapter extends BaseListAdapter<BookList> {

    public  SourceAdapter(){
        super();
    }

    public SourceAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<BookList> createHolder(int viewType) {
        return new CategoryHolder();
    }
}
