/*
 * Lists a work's chapters so the user can choose which to download. The per-row choice lives in
 * checkedMap, and the caller reads it back through getCheckedMap. A chapter counts as downloaded
 * when BookManager finds its text or its page folder exists in the image cache. Such rows show the
 * download label, hide the lock and cannot be toggled. Binding reads the map for every position,
 * so the order of setup calls on the adapter matters.
 */
package com.quadanex.yuedu.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.BookManager;
import com.quadanex.yuedu.utils.Constant;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadChapterAdapter extends BaseListAdapter<ChapterItem> {
    /**
     * A value of -1 means no row is highlighted, and bindData never matches it against a real
     * position.
     */
    private int selectedPosition = -1;
    private String bookId;
    private ChapterViewHolder chapterHolder;
    /**
     * Keys are adapter positions, not chapter ids, so flags stay tied to positions until
     * setAllChecked runs again after the items change.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    private boolean allChecked;

    public DownloadChapterAdapter() {
        // Turns off the base adapter's item clicks, so the only toggle is the listener that
        // bindData puts on itemLayout.
        setItemClickEnabled(false);
    }

    @Override
    protected ItemViewDelegate<ChapterItem> createHolder(int viewType) {
        chapterHolder = new ChapterViewHolder();
        return chapterHolder;
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Fills an entry for every position, which bind needs before it runs. Call setBookId
     * first, because the file check uses bookId.
     */
    public void setAllChecked(boolean checked) {
        this.allChecked = checked;
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            // A chapter already downloaded is never checked, even when checked is true.
            boolean downloaded = isDownloaded(getItems().get(i));
            // 计算是否选中
            boolean isChecked = !downloaded && checked;
            // For example, with checked true and chapters 0 (downloaded) and 1 (not), the map
            // becomes {0: false, 1: true}.
            checkedMap.put(i, isChecked);
        }
        // Every row is rebound so the icons match the new map.
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind lets the previously highlighted row go back to black.
        notifyDataSetChanged();
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * A novel chapter's text file, or the folder of a comic chapter's saved pages (the one
     * ChapterAdapter2 reads), under the work's id in bookId.
     */
    private boolean isDownloaded(ChapterItem item) {
        // For example, if bookId is "12" and the item id is 5, the second test looks for
        // IMAGE_CACHE_PATH + "12/5". Either test being true counts the chapter as downloaded.
        return BookManager.hasBookFile(bookId, item.getTitle())
                || new File(Constant.IMAGE_CACHE_PATH + bookId + File.separator + item.getId()).exists();
    }

    /**
     * Declared as an inner class so each holder reads the adapter's current selectedPosition,
     * checkedMap and bookId.
     */
    public class ChapterViewHolder extends BaseItemViewDelegate<ChapterItem> {

        private TextView chapterNumView;
        private ImageView lockIcon;
        private ImageView checkIcon;
        private TextView downloadView;
        private RelativeLayout itemLayout;

        @Override
        public void onViewHolderCreated() {
            chapterNumView = (TextView) findViewById(R.id.tv_chapter_num);
            itemLayout = (RelativeLayout) findViewById(R.id.rl_item);
            lockIcon = (ImageView) findViewById(R.id.iv_lock);
            checkIcon = (ImageView) findViewById(R.id.cb);
            downloadView = (TextView) findViewById(R.id.tv_download);
        }

        @Override
        public void bindData(final ChapterItem item, final int position) {
            if (selectedPosition > -1 && selectedPosition == position) {
                chapterNumView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_red));
            } else {
                chapterNumView.setTextColor(ContextCompat.getColor(getContext(), R.color.book_text_color_black));
            }
            chapterNumView.setText(item.getTitle());

            // The Boolean is unboxed, so a position with no map entry throws NullPointerException.
            if (checkedMap.get(position)) {
                checkIcon.setImageResource(R.drawable.ic_download_red);
            } else {
                checkIcon.setImageResource(R.drawable.ic_download_gray);
            }

            // Runs both file-system checks on every bind, on the thread doing the binding.
            boolean downloaded = isDownloaded(item);

            if (downloaded) {
                downloadView.setVisibility(View.VISIBLE);
            } else {
                downloadView.setVisibility(View.GONE);
            }

            if (downloaded) {
                lockIcon.setVisibility(View.GONE);
                // Clearing the listener removes one left over from a recycled row, so a downloaded
                // chapter cannot be toggled.
                itemLayout.setOnClickListener(null);
            } else {
                // An isFee of "1", in any letter case, shows the lock; a null isFee throws here.
                if (item.getIsFee().equalsIgnoreCase("1")) {
                    lockIcon.setVisibility(View.VISIBLE);
                } else {
                    lockIcon.setVisibility(View.GONE);
                }

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured at bind time, flips its flag and rebinds only
                        // that row.
                        checkedMap.put(position, !checkedMap.get(position));
                        notifyItemChanged(position);
                    }
                });
            }

        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_download;
        }


    }
}
