/*
 * Binds shelf books into rows with a rounded cover, the title, an optional comic marker, the last
 * chapter title and a check mark. createHolder builds a ChooseHolder per row, and its bindData
 * reads the outer adapter's selectedPositions, so the selection is adapter state that all rows
 * share. setSelectedPositions swaps that list and redraws every row through notifyDataSetChanged.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Shelf books with a check mark. Selection comes from the position strings given to
 * setSelectedPositions.
 */
public class BookChooseAdapter extends BaseListAdapter<BookShelf> {

    /**
     * Reassigned on each createHolder call, so it refers only to the most recently created holder.
     */
    private ChooseHolder holder;
    /**
     * Holds positions as strings, e.g. "0" and "3". setSelectedPositions replaces this reference.
     */
    private List<String> selectedPositions = new ArrayList<>();

    public BookChooseAdapter() {}

    public BookChooseAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<BookShelf> createHolder(int viewType) {
        holder = new ChooseHolder();
        return holder;
    }

    public class ChooseHolder extends BaseItemViewDelegate<BookShelf> {

        private ImageView cover;
        private TextView name;
        private TextView tips;
        private ImageView comic;
        private ImageView check;

        @Override
        public void onViewHolderCreated() {
            cover = (ImageView) findViewById(R.id.iv_cover);
            name = (TextView) findViewById(R.id.tv_book_name);
            tips = (TextView) findViewById(R.id.tv_tips);
            comic = (ImageView) findViewById(R.id.iv_tip_comic);
            check = (ImageView) findViewById(R.id.iv_check);
        }

        @Override
        public void bindData(BookShelf book, int position) {
            // The cover path is appended to the fixed base and passed through formatImageUrl.
            // Corners are rounded by 4 dp converted to pixels, and the default book image shows
            // while loading and on error.
            Glide.with(getContext())
                    .load(FileUtils2.formatImageUrl("http://cdn.example" + book.getCover()))
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(DensityUtils.dpToPx(4),0))
                    .placeholder(R.drawable.ic_book_default_bg)
                    .error(R.drawable.ic_book_default_bg)).into(cover);

            name.setText(book.getWorksName());
            // The comic marker shows only when types equals "1", ignoring case; any other value,
            // including null, hides it.
            comic.setVisibility(("1".equalsIgnoreCase(book.getTypes()))?View.VISIBLE:View.GONE);
            name.setVisibility(View.VISIBLE);
            tips.setText(book.getChapterTitle());
            // Tips are hidden when the chapter title is null or empty, so an empty title never
            // leaves a blank line showing.
            tips.setVisibility(!TextUtils.isEmpty(book.getChapterTitle()) ? View.VISIBLE : View.GONE);

            // Selection is tracked by the item position as a string
            check.setImageResource(selectedPositions.contains(String.valueOf(position)) ? R.drawable.ic_checked_red : R.drawable.ic_unchecked_gray);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_book_choose;
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so later edits by the caller appear on the
     * next bind; the list must not be null because bindData calls contains on it.
     */
    public void setSelectedPositions(List<String> selectedPositions) {
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }
}
