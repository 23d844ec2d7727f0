/*
 * Lists ChapterItemBean records through BaseListAdapter, drawing each row with a new RecordHolder;
 * createHolder ignores the view type.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.ChapterItemBean;
import com.quadanex.yuedu.ui.adapter.holder.RecordHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class RecordAdapter2 extends BaseListAdapter<ChapterItemBean> {

    @Override
    protected ItemViewDelegate<ChapterItemBean> createHolder(int viewType) {
        return new RecordHolder();
    }
}
