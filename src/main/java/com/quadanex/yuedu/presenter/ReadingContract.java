/*
 * Declares the MVP pair for the comic reader: the presenter loads a work's chapter list and a
 * chapter page by position, logs reads and changes the collect status, while the view shows
 * chapters, a page and the status.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.Comics;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.ui.base.BaseMvpContract;

import java.util.List;

public interface ReadingContract extends BaseMvpContract {

    interface View2 extends BaseView {

        void showChapterList(List<ChapterItem> list);

        void showBookStatus(int status);

        void showChapterPage(Comics comics, int position, boolean isNext, boolean refreshChapter);

    }

    interface Presenter extends BasePresenter<View2> {

        void loadChapterList(int worksId);

        void createReadLog(int chapterId, int worksId);

        void updateBookStatus(int worksId, int flag, NccItem nccItem);

        void loadChapterPage(int worksId, int position, boolean isNext, boolean refreshChapter);

    }
}
