/*
 * Both hooks are empty, so a HotComment row never changes after inflation and shows the bare
 * item_text_row layout for every comment.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.HotComment;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Row of a HotComment. The bean carries no field for the row to show.
 */
public class RankViewHolder extends BaseItemViewDelegate<HotComment> {

    @Override
    public void onViewHolderCreated() {
    }

    @Override
    public void bindData(HotComment item, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text_row;
    }
}
