/*
 * Shows reading-history rows (ReadLogItem) with a rounded cover, title, author, time, last chapter
 * read and a collect icon. The icon is red and tappable when collectId is 0, and gray otherwise. A
 * tap hands the item to the OnCollectClickListener stored on the adapter.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.ReadLogItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecordAdapter extends BaseListAdapter<ReadLogItem> {
    public RecordAdapter() {
        super();
    }

    public RecordAdapter(Context context, ItemCallback itemCallback) {
        super(context, itemCallback);
    }

    @Override
    protected ItemViewDelegate<ReadLogItem> createHolder(int viewType) {
        return new RecordViewHolder();
    }

    /**
     * Read at tap time rather than when the holder is created, so it can be set at any point
     * before a tap. If none is set, tapping a red icon throws NullPointerException.
     */
    private OnCollectClickListener listener;

    public void setOnCollectClickListener(OnCollectClickListener listener) {
        this.listener = listener;
    }

    public interface OnCollectClickListener {
        void onCollect(ReadLogItem item);
    }

    /**
     * Declared as an inner class so the click handler reaches the adapter's current listener.
     */
    public class RecordViewHolder extends BaseItemViewDelegate<ReadLogItem> {

        private ImageView coverView;
        private TextView titleView;
        private ImageView collectView;
        private TextView authorView;
        private TextView timeView;
        private TextView lastView;

        @Override
        public void onViewHolderCreated() {
            coverView = (ImageView) findViewById(R.id.iv_cover);
            titleView = (TextView) findViewById(R.id.tv_title);
            collectView = (ImageView) findViewById(R.id.tv_collect);
            authorView = (TextView) findViewById(R.id.tv_author);
            timeView = (TextView) findViewById(R.id.tv_time);
            lastView = (TextView) findViewById(R.id.tv_last);
        }

        @Override
        public void bindData(final ReadLogItem item, final int position) {

            // The cover URL is the item's cover path appended to a fixed image host, then passed
            // through FileUtils2.formatImageUrl. Corners are rounded with a 4 dp radius and no
            // margin, and the default cover shows while loading and on failure.
            Glide.with(getContext())
                    .load(FileUtils2.formatImageUrl("http://img.example" + item.getCover()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0)))
                    .placeholder(R.drawable.ic_book_default_bg)
                    .error(R.drawable.ic_book_default_bg)
                    .into(coverView);
            titleView.setText(item.getWorksName());
            authorView.setText(item.getAuthor());
            timeView.setText(item.getCreateTime());
            lastView.setText(item.getChapterTitle());
            // Glide loads the icon from a drawable resource, so a recycled row always gets the
            // image that matches its current item.
            Glide.with(getContext()).load(item.getCollectId() == 0 ? R.drawable.bg_collect_red : R.drawable.bg_collect_gray).into(collectView);

            // Only a row with collectId 0 has a tap listener; a recycled row loses its old one.
            if (item.getCollectId() == 0) {
                collectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCollect(item);
                    }
                });
            } else {
                collectView.setOnClickListener(null);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_record;
        }
    }
}
