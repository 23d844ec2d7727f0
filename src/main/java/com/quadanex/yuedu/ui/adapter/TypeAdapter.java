/*
 * Lists TypeItem entries through BaseListAdapter, creating a new TypeHolder for each row
 * regardless of view type.
 */
package com.quadanex.yuedu.ui.adapter;

import com.quadanex.yuedu.model.bean.TypeItem;
import com.quadanex.yuedu.ui.adapter.holder.TypeHolder;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class TypeAdapter extends BaseListAdapter<TypeItem> {

    @Override
    protected ItemViewDelegate<TypeItem> createHolder(int viewType) {
        return new TypeHolder();
    }
}
