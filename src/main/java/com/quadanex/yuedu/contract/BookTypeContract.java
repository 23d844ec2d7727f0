/*
 * Declares the MVP pair for paged book reviews of a book type: the presenter loads, loads more or
 * refreshes, and the view shows loading, a fresh list or more reviews.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BookReview;
import com.quadanex.yuedu.model.flag.BookDistillate;
import com.quadanex.yuedu.model.flag.BookSort;
import com.quadanex.yuedu.model.flag.BookType;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookTypeContract {

    interface View2 extends BaseView{

        void showTypeLoading();

        void showTypeList(List<BookReview> bookReviews);

        void showMoreTypeList(List<BookReview> bookReviews);
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Takes sort, type and distillate filters plus a start offset and limit; loadMoreTypeBooks
         * and refreshTypeBooks take the same five arguments.
         */
        void loadTypeBooks(BookSort bookSort, BookType type, int start, int limit, BookDistillate distillate);

        void showTypeBooks(List<BookReview> bookReviews);

        void loadMoreTypeBooks(BookSort bookSort, BookType type, int start, int limit, BookDistillate distillate);

        void refreshTypeBooks(BookSort bookSort, BookType type, int start, int limit, BookDistillate distillate);
    }
}
