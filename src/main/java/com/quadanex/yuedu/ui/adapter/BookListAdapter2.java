/*
 * Binds WorkInfo books to a detailed row with cover, title, author, summary, score, category and
 * word count inside the shared BaseListAdapter. createHolder hands out a new BookListHolder for
 * every view type. The holder names its layout in getLayoutId, caches the child views once in
 * onViewHolderCreated, and fills them on each bindData call.
 */
package com.quadanex.yuedu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkInfo;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookListAdapter2 extends BaseListAdapter<WorkInfo> {

    @Override
    protected ItemViewDelegate<WorkInfo> createHolder(int viewType) {
        // The viewType argument is ignored, so every row uses the same holder class and layout.
        return new BookListHolder();
    }

    public class BookListHolder extends BaseItemViewDelegate<WorkInfo> {

        private ImageView coverView;
        private TextView titleView;
        private TextView scoreView;
        private TextView introView;
        private TextView authorView;
        private TextView countView;
        private TextView tipsView;

        @Override
        public void onViewHolderCreated() {
            // Looked up once per holder, so bindData, which runs on every rebind, reuses the
            // cached views.
            coverView = (ImageView) findViewById(R.id.iv_cover);
            titleView = (TextView) findViewById(R.id.tv_title);
            scoreView = (TextView) findViewById(R.id.tv_score);
            introView = (TextView) findViewById(R.id.tv_intro);
            authorView = (TextView) findViewById(R.id.tv_author);
            countView = (TextView) findViewById(R.id.tv_num);
            tipsView = (TextView) findViewById(R.id.tv_tips);
        }

        @Override
        public void bindData(WorkInfo data, int position) {
            // Rounded 4dp corners; the cover URL is the host prefix plus the item path, passed
            // through formatImageUrl.
            Glide.with(getContext())
                    .load(FileUtils2.formatImageUrl("http://img.example" + data.getCover())).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0)))
                    .placeholder(R.drawable.ic_book_default_bg)
                    .error(R.drawable.ic_book_default_bg)
                    .into(coverView);
            titleView.setText(data.getWorksName());
            authorView.setText(data.getAuthor());
            introView.setText(data.getSummary());
            // The score is followed by the character 分, so a score of 8 shows as 8分.
            scoreView.setText(data.getScore() + "分");
            // The category tag stays visible here even when the name is empty.
            tipsView.setText(data.getClassName());
            // Types 0 shows the word count; other values hide it with INVISIBLE, keeping its
            // space. A null or non-numeric types string makes parseInt throw
            // NumberFormatException.
            countView.setVisibility((Integer.parseInt(data.getTypes()) == 0) ? View.VISIBLE : View.INVISIBLE);
            countView.setText(FileUtils2.formatWordCount(data.getWCount()));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_list_info;
        }
    }
}
