/*
 * Shows book list entries with a rounded cover, a source name and a heat figure, all bound by
 * InventoryHolder from each BookInventoryItem.
 */
package com.quadanex.yuedu.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.BookInventoryItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewBookInventoryAdapter extends BaseListAdapter<BookInventoryItem> {


    @Override
    protected ItemViewDelegate<BookInventoryItem> createHolder(int viewType) {
        return new InventoryHolder();
    }

    public class InventoryHolder extends BaseItemViewDelegate<BookInventoryItem> {

        private ImageView cover;
        private TextView title;
        private TextView hot;

        @Override
        public void onViewHolderCreated() {
            cover = (ImageView) findViewById(R.id.iv_cover);
            title = (TextView) findViewById(R.id.tv_title);
            hot = (TextView) findViewById(R.id.tv_hot);
        }

        @Override
        public void bindData(BookInventoryItem item, int position) {
            // The cover URL is the fixed base plus the cover path run through formatImageUrl, with
            // corners rounded by 4 dp; no placeholder or error image is set here.
            Glide.with(getContext()).load(FileUtils2.formatImageUrl("http://cdn.example" + item.getCover()))
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(DensityUtils.dpToPx(4),0)))
                    .into(cover);
            title.setText(item.getFromName());
            // Concatenating with an empty string turns the heat value into text, so 1200 shows as
            // "1200"; an int passed to setText directly would be taken as a string resource id.
            hot.setText(""+item.getHeat());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_book_inventory;
        }
    }
}
