/*
 * Declares the MVP pair for the text reader: the presenter loads a chapter list and chapter
 * content and saves paged chapters, while the view shows loading, errors, a chapter index and
 * content.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BookChapterBean;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.ui.base.BaseMvpContract;
import com.quadanex.yuedu.widget.page.TxtChapter;

import java.util.List;

public interface ReaderContract extends BaseMvpContract{

    interface View2 extends BaseView {

        void showReaderLoading();

        void hideReaderLoading();

        void showChapterIndex(int position);

        void showChapterList(List<BookChapterBean> bookChapterBeans);

        void showReaderError();

        void showReaderContent();

    }

    interface Presenter extends BasePresenter<View2> {


        void loadChapterList(String bookId);

        /**
         * The book id is an int here but a String in loadChapterList and saveChapterPages.
         */
        void loadChapterContent(int bookId, int chapterId, NccItem nccItem, boolean resetReader);

        void saveChapterPages(String bookId, List<TxtChapter> txtChapters);

    }

}
