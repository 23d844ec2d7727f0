/*
 * Lists chapters by title, colours the chosen chapter red and the rest black, and shows a lock
 * icon on paid chapters. setSelectedPosition stores the index in the shared selected field and
 * redraws all rows, and each ChapterHolder compares its bound position against it.
 */
package com.quadanex.yuedu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

public class ChapterAdapter extends BaseListAdapter<ChapterItem> {

    private ChapterHolder holder;
    /**
     * -1 means no chapter is selected; it is the starting value, so no row is red until
     * setSelectedPosition runs.
     */
    private int selected = -1;

    public ChapterAdapter() {}

    public ChapterAdapter(Context context, ItemCallback callback) {
        super(context, callback);
    }

    @Override
    protected ItemViewDelegate<ChapterItem> createHolder(int viewType) {
        holder = new ChapterHolder();
        return holder;
    }

    public void setSelectedPosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public class ChapterHolder extends BaseItemViewDelegate<ChapterItem> {

        private TextView chapterNum;
        private ImageView lock;

        @Override
        public void onViewHolderCreated() {
            chapterNum = (TextView) findViewById(R.id.tv_chapter_num);
            lock = (ImageView) findViewById(R.id.iv_lock);
        }

        @Override
        public void bindData(ChapterItem chapterItem, int position) {
            // Both branches set a colour, so a recycled row that was red turns black again; with
            // selected set to 5, for example, only position 5 is red.
            if (selected > -1 && selected == position) {
                chapterNum.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_red));
            } else {
                chapterNum.setTextColor(ContextCompat.getColor(getContext(), R.color.book_text_color_black));
            }
            chapterNum.setText(chapterItem.getTitle());
            // A fee flag of "0", ignoring case, hides the lock; any other value shows it.
            lock.setVisibility(chapterItem.getIsFee().equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_category;
        }
    }
}
