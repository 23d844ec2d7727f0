/*
 * Shows WorkItem search results as rows with a cover, a title and a comic marker. createHolder
 * returns a SearchResultHolder for every view type. The holder caches its three views once and
 * fills them on each bindData call.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class SearchResultAdapter extends BaseListAdapter<WorkItem> {

    public SearchResultAdapter() {
        super();
    }

    public SearchResultAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<WorkItem> createHolder(int viewType) {
        return new SearchResultHolder();
    }

    public class SearchResultHolder extends BaseItemViewDelegate<WorkItem> {

        private ImageView coverView;
        private TextView titleView;
        private ImageView comicTipView;

        @Override
        public void onViewHolderCreated() {
            coverView = (ImageView) findViewById(R.id.iv_cover);
            titleView = (TextView) findViewById(R.id.tv_book_name);
            comicTipView = (ImageView) findViewById(R.id.iv_tip_comic);
        }

        @Override
        public void bindData(WorkItem data, int position) {
            // Unlike the book list adapters, the cover loads with no placeholder, error image or
            // corner transformation, only the prefixed URL passed through formatImageUrl.
            Glide.with(getContext()).load(FileUtils2.formatImageUrl("http://img.example" + data.getCover())).into(coverView);
            titleView.setText(data.getWorksName());
            // The comic marker shows only when types parses to 1 and is removed with GONE
            // otherwise; a null or non-numeric types string makes parseInt throw
            // NumberFormatException.
            comicTipView.setVisibility(Integer.parseInt(data.getTypes())==1?View.VISIBLE:View.GONE);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_search_empty;
        }
    }
}
