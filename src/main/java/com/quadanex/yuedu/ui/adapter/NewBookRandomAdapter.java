/*
 * Shows works as cover-and-title tiles. createHolder builds a RandomHolder per row;
 * onViewHolderCreated looks up the cover and title views once, and bindData fills both from each
 * WorkItem, so a recycled row is refilled entirely on every bind.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewBookRandomAdapter extends BaseListAdapter<WorkItem> {

    /**
     * Reassigned by every createHolder call, so it refers only to the latest holder.
     */
    private RandomHolder holder;

    public NewBookRandomAdapter() {}

    public NewBookRandomAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<WorkItem> createHolder(int viewType) {
        holder = new RandomHolder();
        return holder;
    }

    public class RandomHolder extends BaseItemViewDelegate<WorkItem> {

        private ImageView cover;
        private TextView title;

        @Override
        public void onViewHolderCreated() {
            cover = (ImageView) findViewById(R.id.iv_cover);
            title = (TextView) findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(WorkItem item, int position) {
            // The URL is the base plus the cover path, passed through formatImageUrl. Corners are
            // rounded by 4 dp, and the default book image shows while loading and on failure.
            Glide.with(getContext())
                    .load(FileUtils2.formatImageUrl("http://cdn.example" + item.getCover()))
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(DensityUtils.dpToPx(4),0))
                    .placeholder(R.drawable.ic_book_default_bg)
                    .error(R.drawable.ic_book_default_bg))
            .into(cover);
            // Only the works name is shown as text; no other WorkItem field besides the cover is
            // read here.
            title.setText(item.getWorksName());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_book_ranom;
        }
    }
}
