/*
 * Contract for one kind of list item: build its view, bind a model at a position, and react to
 * holder creation and clicks.
 */
package com.quadanex.yuedu.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewDelegate<T> {
    //创建view
    View createView(ViewGroup parent);

    //解析数据
    void bindData(T viewModel, int position);

    //ViewHolder创建完成
    void onViewHolderCreated();

    //item事件点击
    void onClick();
}
