/*
 * Binds a WorkItem to a detailed list row, refreshing every view on each bind so recycled rows
 * carry nothing over. The cover comes from the image host plus the cover path, passed through
 * formatImageUrl and rounded by 4 dp. The default background shows while it loads and on failure.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.utils.FileUtils2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Full row of a work: cover, title, author, summary, class, score, and the word count of a novel
 * (types "0").
 */
public class WorkItemHolder extends BaseItemViewDelegate<WorkItem> {
    private ImageView coverView;
    private TextView titleView;
    private TextView authorView;
    private TextView introView;
    private TextView tipsView;
    private TextView countView;
    private TextView scoreView;

    @Override
    public void onViewHolderCreated() {
        coverView = findViewById(R.id.iv_cover);
        titleView = findViewById(R.id.tv_title);
        authorView = findViewById(R.id.tv_author);
        introView = findViewById(R.id.tv_intro);
        tipsView = findViewById(R.id.tv_tips);
        countView = findViewById(R.id.tv_num);
        scoreView = findViewById(R.id.tv_score);
    }

    @Override
    public void bindData(WorkItem item, int position) {
        Glide.with(getContext())
                .load(FileUtils2.formatImageUrl("http://img.example" + item.getCover()))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dpToPx(4), 0))
                        .placeholder(R.drawable.ic_book_default_bg)
                        .error(R.drawable.ic_book_default_bg))
                .into(coverView);
        titleView.setText(item.getWorksName());
        authorView.setText(item.getAuthor());
        introView.setText(item.getSummary());
        tipsView.setText(item.getClassName());
        // equals is called on the literal, so a null or any other types value hides the count
        // without an exception. Only the exact string "0" shows it.
        countView.setVisibility("0".equals(item.getTypes()) ? View.VISIBLE : View.GONE);
        countView.setText(FileUtils2.formatWordCount(item.getWCount()));
        // String concatenation turns the score into text, so the score prints in its string form
        // with the suffix directly after it.
        scoreView.setText(item.getScore() + "分");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_list_info3;
    }
}
