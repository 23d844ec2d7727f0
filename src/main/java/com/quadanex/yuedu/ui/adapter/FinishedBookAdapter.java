/*
 * Shows one section per WorkColumn. Each section has a title, a "see all" view and a nested
 * vertical list of the column's works in a BookInfoAdapter. Tapping a work in the nested list
 * opens NccDetailActivity with that work's id. Tapping "see all" reports the column id and row
 * position to the OnBookClickListener. Each holder captures that listener when it is created, so
 * it has to be set on the adapter before holders are built.
 */
package com.quadanex.yuedu.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.ui.activity.n.NccDetailActivity;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class FinishedBookAdapter extends BaseListAdapter<WorkColumn> {

    private FinishedBookViewHolder.OnBookClickListener listener;

    @Override
    protected ItemViewDelegate<WorkColumn> createHolder(int viewType) {
        // The listener as it stands now is copied into the holder, so a later
        // setOnBookClickListener does not reach holders that already exist.
        return new FinishedBookViewHolder(listener, getItems());
    }

    public void setOnBookClickListener(FinishedBookViewHolder.OnBookClickListener listener) {
        this.listener = listener;
    }

    public static class FinishedBookViewHolder extends BaseItemViewDelegate<WorkColumn> {

        private TextView titleView;
        private TextView seeAllView;
        private SwipeRecyclerView recyclerView;
        private BookInfoAdapter bookAdapter;
        private OnBookClickListener clickListener;
        private List<WorkColumn> columns;

        public FinishedBookViewHolder(OnBookClickListener listener, List<WorkColumn> columns) {
            this.clickListener = listener;
            this.columns = columns;
        }

        @Override
        public void onViewHolderCreated() {
            titleView = (TextView) findViewById(R.id.ll_book_more);
            seeAllView = (TextView) findViewById(R.id.tv_book_random);
            recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_book);
            // Each holder creates one nested adapter and reuses it on every bind, so scrolling
            // does not rebuild the inner list.
            bookAdapter = new BookInfoAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(bookAdapter);
            bookAdapter.setOnItemClickListener((view, position) -> FinishedBookViewHolder.this.onItemClick(view, position));
        }

        private void onItemClick(View view, int position) {
            // Reads from the nested adapter's current items, so the id belongs to the column most
            // recently bound to this holder.
            NccDetailActivity.start(getContext(), bookAdapter.getItem(position).getWorksId());
        }

        @Override
        public void bindData(final WorkColumn item, final int position) {

            titleView.setText(item.getClientName());

            seeAllView.setVisibility(View.VISIBLE);
            // A new listener is made on each bind so a recycled holder reports its current column
            // and position.
            seeAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener was set when the holder was created, the tap does nothing.
                    if (clickListener != null) {
                        clickListener.onClick(item.getColumnId(), position);
                    }
                }
            });


            // The column's works are given to the nested adapter on every bind, so a recycled
            // holder shows this column's books.
            bookAdapter.replaceItems(item.getWorksList());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_list_finish;
        }


        public interface OnBookClickListener {
            void onClick(String columnId, int position);
        }

    }
}
