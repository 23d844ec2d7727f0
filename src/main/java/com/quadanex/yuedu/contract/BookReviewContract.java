/*
 * Declares a view that receives a book sort package and a sub-sort package together in one call,
 * and a presenter whose loadBookReviews takes no arguments.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.packages.BookSortPackage;
import com.quadanex.yuedu.model.bean.packages.BookSubSortPackage;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

public interface BookReviewContract {

    interface View2 extends BaseView{

        void showBookReviews(BookSortPackage mBookSortPackage, BookSubSortPackage mBookSubSortPackage);
    }

    interface Presenter extends BasePresenter<View2> {

        void loadBookReviews();
    }
}
