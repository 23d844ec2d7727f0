/*
 * Declares the MVP pair for paged category lists: showSortBooks shows a fresh list and
 * showMoreSortBooks adds more.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.Category;
import com.quadanex.yuedu.model.flag.BookSortListType;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookSortContract {

    interface View2 extends BaseView {

        void showSortLoading();

        void showMoreSortBooks(List<Category> categories);

        void showSortBooks(List<Category> categories);

    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Filters by major, list type, gender and ctype, then pages by start offset and count;
         * loadMoreSortBooks takes the same arguments.
         */
        void loadSortBooks(String major, BookSortListType listType, String gender, String ctype, int start, int count);

        void loadMoreSortBooks(String major, BookSortListType listType, String gender, String ctype, int start, int count);

    }

}
