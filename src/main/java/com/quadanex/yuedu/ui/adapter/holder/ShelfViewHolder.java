/*
 * Binds a BookShelf to a shelf grid cell or, for a null item, turns the same cell into the
 * add-book cell. Both branches set every view they touch, visibilities included, because a
 * recycled cell may have shown either kind.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Shelf grid cell: cover, name, comic badge and the last chapter read. A null item is the
 * trailing "find more books" cell.
 */
public class ShelfViewHolder extends BaseItemViewDelegate<BookShelf> {
    private ImageView coverView;
    private TextView nameView;
    private TextView tipsView;
    private ImageView comicView;

    @Override
    public void onViewHolderCreated() {
        coverView = findViewById(R.id.iv_cover);
        nameView = findViewById(R.id.tv_book_name);
        tipsView = findViewById(R.id.tv_tips);
        comicView = findViewById(R.id.iv_tip_comic);
    }

    @Override
    public void bindData(BookShelf book, int position) {
        if (book == null) {
            // Clearing Glide's request first stops a cover load still running for the recycled
            // cell from later replacing the add-book icon.
            Glide.with(getContext()).clear(coverView);
            coverView.setImageResource(R.drawable.ic_add_book);
            nameView.setText(R.string.find_more_books);
            tipsView.setVisibility(View.GONE);
            comicView.setVisibility(View.GONE);
            return;
        }
        // The cover comes from the image host plus the book's cover path, passed through
        // formatImageUrl and rounded by 4 dp. The default background is both the placeholder and
        // the error image.
        Glide.with(getContext())
                .load(FileUtils2.formatImageUrl("http://cdn.example" + book.getCover()))
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0))
                        .placeholder(R.drawable.ic_book_default_bg)
                        .error(R.drawable.ic_book_default_bg))
                .into(coverView);
        nameView.setText(book.getWorksName());
        // equalsIgnoreCase is called on the literal, so a null types reads as not a comic and the
        // badge hides.
        comicView.setVisibility("1".equalsIgnoreCase(book.getTypes()) ? View.VISIBLE : View.GONE);
        tipsView.setText(book.getChapterTitle());
        // The tip line hides when the chapter title is null or empty.
        tipsView.setVisibility(TextUtils.isEmpty(book.getChapterTitle()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shelf_book;
    }
}
