/*
 * Lists CollBookBean entries through BaseListAdapter, drawing each row with a new CollBookHolder
 * regardless of view type.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.ui.adapter.holder.CollBookHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class CollBookAdapter extends BaseListAdapter<CollBookBean> {

    @Override
    protected ItemViewDelegate<CollBookBean> createHolder(int viewType) {
        return new CollBookHolder();
    }
}
