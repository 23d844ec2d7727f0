package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.ChapterItemBean;
import com.quadanex.yuedu.ui.adapter.holder.RecordHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Chapter records, each bound through a RecordHolder.
 */
public class RecordAdapter2 extends BaseRecyclerAdapter<ChapterItemBean> {

    @Override
    protected ItemViewDelegate<ChapterItemBean> createDelegate(int viewType) {
        return new RecordHolder();
    }
}
