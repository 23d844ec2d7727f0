/*
 * Declares the MVP pair for a paged rank list of book helps, filtered by sort and distillate type,
 * with load, load-more and refresh requests.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BookHelp;
import com.quadanex.yuedu.model.flag.BookDistillate;
import com.quadanex.yuedu.model.flag.BookSort;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookRankListContract {

    interface View2 extends BaseView{

        void showRankLoading();

        void showRankBooks(List<BookHelp> bookComments);

        void showMoreRankBooks(List<BookHelp> bookComments);

    }

    interface Presenter extends BasePresenter<View2> {

        void loadRankList(BookSort bookSort, int start, int limit, BookDistillate type);

        /**
         * Takes a ready list of book helps, so unlike the load calls it needs no paging arguments.
         */
        void showRankList(List<BookHelp> bookComments);

        void loadMoreRankList(BookSort bookSort, int start, int limit, BookDistillate type);

        void refreshRankList(BookSort bookSort, int start, int limit, BookDistillate type);
    }
}
