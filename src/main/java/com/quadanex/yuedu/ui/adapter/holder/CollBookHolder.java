/*
 * Shows the title of a CollBookBean in the shared item_text_row layout. The text is replaced on
 * every bind, so a recycled row never keeps an old title.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a collected book: its title.
 */
public class CollBookHolder extends BaseItemViewDelegate<CollBookBean> {
    private TextView titleView;

    @Override
    public void onViewHolderCreated() {
        titleView = findViewById(R.id.tv_title);
    }

    @Override
    public void bindData(CollBookBean book, int position) {
        titleView.setText(book.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
