/*
 * Binds one WorkColumn of the recommend list: the column's client name as the title, a click
 * handler on the change button, and a nested vertical list of the column's works. The nested
 * adapter is built once per holder and its items are replaced on every bind, so a recycled row
 * shows only the new column's works.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.adapter.BookInfoAdapter;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * One recommend column: its title, a "change batch" button reported with the column id, and its
 * works; a tapped work opens its detail.
 */
public class CategoryAdapterListener extends BaseItemViewDelegate<WorkColumn> {
    private final OnCategoryClickListener listener;
    private TextView titleView;
    private TextView changeView;
    private BookInfoAdapter bookAdapter;

    /**
     * The listener may be null, in which case the change button does nothing.
     */
    public CategoryAdapterListener(OnCategoryClickListener listener, List<WorkColumn> columns) {
        this.listener = listener;
    }

    @Override
    public void onViewHolderCreated() {
        titleView = findViewById(R.id.ll_book_more);
        changeView = findViewById(R.id.tv_book_random);
        SwipeRecyclerView recyclerView = findViewById(R.id.rv_book);
        bookAdapter = new BookInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(bookAdapter);
        // The tap looks the work up in the nested adapter when the click happens, so it opens a
        // work of whichever column is bound at that moment.
        bookAdapter.setOnItemClickListener((view, position) ->
                NccDetailActivity.start(getContext(), bookAdapter.getItem(position).getWorksId()));
    }

    @Override
    public void bindData(WorkColumn column, int position) {
        titleView.setText(column.getClientName());
        // A new handler is set on every bind, capturing this column's id and position, so a
        // recycled row reports the column it now shows.
        changeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(column.getColumnId(), position);
            }
        });
        bookAdapter.replaceItems(column.getWorksList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recommend_column;
    }

    public interface OnCategoryClickListener {
        void onClick(String columnId, int position);
    }
}
