/*
 * Lists ComicsBean items through BaseListAdapter with rows drawn by HistoryViewHolder, passing the
 * context and ItemCallback to the base adapter.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;

import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.ui.adapter.holder.HistoryViewHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class TagAdapter extends BaseListAdapter<ComicsBean> {

    public TagAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<ComicsBean> createHolder(int viewType) {
        // Every row gets a new holder built with false, whatever the view type.
        return new HistoryViewHolder(false);
    }
}
