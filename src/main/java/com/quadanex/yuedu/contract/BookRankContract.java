/*
 * Declares a view that shows one book list detail and a presenter that loads rank books for a
 * month given as a string.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BookListDetail;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

public interface BookRankContract {

    interface View2 extends BaseView{

        void showRankBooks(BookListDetail mBookListDetail);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadRankBooks(String month);
    }
}
