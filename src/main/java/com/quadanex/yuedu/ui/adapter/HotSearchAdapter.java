/*
 * Shows hot search keywords as a ranked list, each row holding its rank number and the keyword
 * text. createHolder builds a HotSearchHolder, which finds its two text views once. On each bind
 * the holder numbers the row from its position and gives the first three ranks their own
 * backgrounds.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.KeywordsItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

/**
 * 热门搜索
 */

public class HotSearchAdapter extends BaseListAdapter<KeywordsItem> {

    /**
     * Overwritten on each createHolder call, so it refers only to the most recently created
     * holder.
     */
    private HotSearchHolder holder;
    public HotSearchAdapter() {
        super();
    }

    public HotSearchAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<KeywordsItem> createHolder(int viewType) {
        holder = new HotSearchHolder();
        return holder;
    }

    public class HotSearchHolder extends BaseItemViewDelegate<KeywordsItem> {

        private TextView numView;
        private TextView keywordsView;

        @Override
        public void onViewHolderCreated() {
            numView = (TextView) findViewById(R.id.tv_num);
            keywordsView = (TextView) findViewById(R.id.tv_keywords);
        }

        @Override
        public void bindData(KeywordsItem data, int position) {
            // Ranks count from 1, so position 0 shows 1.
            numView.setText(String.valueOf(position+1));
            Drawable drawable;
            // Positions 0, 1 and 2 each get their own drawable, and every later position shares
            // shape_corner_gray; for example, position 5 shows rank 6 on shape_corner_gray.
            switch (position){
                case 0:
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_corner_red);
                    break;
                case 1:
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_corner_org);
                    break;
                case 2:
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_corner_yel);
                    break;
                default:
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_corner_gray);
            }
            numView.setBackground(drawable);
            keywordsView.setText(data.getKeywords());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_book_search;
        }
    }
}
