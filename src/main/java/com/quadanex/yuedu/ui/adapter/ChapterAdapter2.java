/*
 * Binds each ComicItem to a full-width page image. A copy saved on disk under the book and chapter
 * is preferred, and the server image is the fallback. setBookId must be called before rows bind,
 * because the book id is part of every cached path; until then it is 0.
 */
package com.quadanex.yuedu.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.ComicItem;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;
import com.quadanex.yuedu.ui.base.adapter.ItemViewDelegate;
import com.quadanex.yuedu.utils.Constant;
import com.quadanex.yuedu.utils.FileUtils;
import com.quadanex.yuedu.utils.FileUtils2;
import com.quadanex.yuedu.widget.adapter.BaseListAdapter;

import java.io.File;

/**
 * Page images of the loaded comic chapters, one image per row. A page the download screen saved
 * is shown from its file, any other from the server.
 */
public class ChapterAdapter2 extends BaseListAdapter<ComicItem> {
    private int bookId;

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Override
    protected ItemViewDelegate<ComicItem> createHolder(int viewType) {
        return new PageHolder();
    }

    class PageHolder extends BaseItemViewDelegate<ComicItem> {
        private ImageView pageView;

        @Override
        public void onViewHolderCreated() {
            pageView = findViewById(R.id.iv_page);
        }

        @Override
        public void bindData(ComicItem item, int position) {
            // The path CollBookManager.saveComicImage writes: <book>/<chapter>/<name>.webp
            File file = new File(Constant.IMAGE_CACHE_PATH + bookId + File.separator + item.getChapterId()
                    + File.separator + FileUtils2.getFileName(item.getImgPath()) + FileUtils.WEBP_EXT);
            // File.length() is 0 for a missing file as well as for an empty one, so both fall back
            // to the server address. Glide accepts either the File or the URL string as what to
            // load.
            Object page = file.length() > 0 ? file : FileUtils2.formatImageUrl("http://cdn.example" + item.getImgPath());
            Glide.with(getContext()).load(page).into(pageView);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_comic_page;
        }
    }
}
