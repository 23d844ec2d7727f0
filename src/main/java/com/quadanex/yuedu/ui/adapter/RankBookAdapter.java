/*
 * Adapter for a ranked list of WorkItem rows, where every row is a RankViewHolder binding cover,
 * title, author, summary, class name and word count. The medal depends only on the row's adapter
 * position, never on a field of the item, so the order of the list passed in is the ranking.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Ranked list of works, with medal icons on the first three rows.
 */
public class RankBookAdapter extends BaseListAdapter<WorkItem> {

    /**
     * Both constructors leave setup to BaseListAdapter; this one passes nothing, the other passes
     * a context and an item callback through.
     */
    public RankBookAdapter() {
        super();
    }

    public RankBookAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<WorkItem> createHolder(int viewType) {
        // viewType is ignored, so every row is a rank row.
        return new RankViewHolder();
    }

    /**
     * Holds the seven views of item_new_rank_info. onViewHolderCreated looks them up once, and
     * every bindData call reuses them.
     */
    public class RankViewHolder extends BaseItemViewDelegate<WorkItem> {

        private ImageView coverView;
        private TextView titleView;
        private ImageView scoreIcon;
        private TextView introView;
        private TextView authorView;
        private TextView numView;
        private TextView tipsView;

        @Override
        public void onViewHolderCreated() {
            coverView = (ImageView) findViewById(R.id.iv_cover);
            titleView = (TextView) findViewById(R.id.tv_title);
            scoreIcon = (ImageView) findViewById(R.id.iv_score);
            introView = (TextView) findViewById(R.id.tv_intro);
            authorView = (TextView) findViewById(R.id.tv_author);
            numView = (TextView) findViewById(R.id.tv_num);
            tipsView = (TextView) findViewById(R.id.tv_tips);
        }

        @Override
        public void bindData(WorkItem item, int position) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(FileUtils2.formatImageUrl("http://img.example" + item.getCover()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0)))
                    .placeholder(R.drawable.ic_book_default_bg))
                    .error(R.drawable.ic_book_default_bg))
                    .into(coverView);

            // The text fields are set on every bind, so a recycled row never keeps the previous
            // work's text.
            titleView.setText(item.getWorksName());
            authorView.setText(item.getAuthor());
            introView.setText(item.getSummary());

            // Positions 0, 1 and 2 get the first, second and third medal. Every branch sets
            // visibility, because recycled rows would otherwise keep an old medal.
            if (position == 0) {
                scoreIcon.setImageResource(R.drawable.ic_rank_fst);
                scoreIcon.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                scoreIcon.setImageResource(R.drawable.ic_rank_sec);
                scoreIcon.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                scoreIcon.setImageResource(R.drawable.ic_rank_thr);
                scoreIcon.setVisibility(View.VISIBLE);
            } else {
                scoreIcon.setVisibility(View.GONE);
            }
            tipsView.setText(item.getClassName());
            // types must be an integer string, or parseInt throws. The count is shown only when it
            // parses to 0, but its text is set either way.
            numView.setVisibility(Integer.parseInt(item.getTypes()) == 0 ? View.VISIBLE : View.GONE);
            // Because the text is refreshed even while hidden, a recycled row that shows the count
            // later never carries another work's number.
            numView.setText(FileUtils2.formatWordCount(item.getWCount()));

        }

        @Override
        protected int getLayoutId() {
            // Every rank row inflates this layout, so it must hold each id that
            // onViewHolderCreated looks up.
            return R.layout.item_new_rank_info;
        }
    }


}
