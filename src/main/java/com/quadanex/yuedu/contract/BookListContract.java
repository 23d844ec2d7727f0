/*
 * Declares the MVP pair for paged book lists: the presenter loads a first or a further page, and
 * the view shows loading, a fresh list or more items.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BookList;
import com.quadanex.yuedu.model.flag.BookListType;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookListContract {

    interface View2 extends BaseView {

    void showBookListLoading();

    void showMoreBookList(List<BookList> bookDetail);

    void showBookList(List<BookList> bookDetail);

    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Picks the list by type and a follower sort string, then pages by currentPage and
         * pageCount.
         */
        void loadBookList(BookListType bookListType, String followerSort, int currentPage, int pageCount);

        void loadMoreBookList(BookListType bookListType, String followerSort, int currentPage, int pageCount);

    }
}
