package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.TypeItem;
import com.quadanex.yuedu.ui.adapter.holder.TypeHolder;
import com.quadanex.yuedu.ui.base.adapter.BaseRecyclerAdapter;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;

/**
 * Type items, each bound through a TypeHolder.
 */
public class TypeAdapter extends BaseRecyclerAdapter<TypeItem> {

    @Override
    protected ItemViewDelegate<TypeItem> createDelegate(int viewType) {
        return new TypeHolder();
    }
}
