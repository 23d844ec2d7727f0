/*
 * Declares the MVP pair for a shelf of collected books: the view shows the list, an error text or
 * loading, and the presenter refreshes, removes a book or forwards books and messages.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookshelfContract {

    interface View2 extends BaseView {

        void showShelfList(List<CollBookBean> shelfBookList);

        void showShelfError(String uiError);

        void showShelfLoading();
    }

    interface Presenter extends BasePresenter<View2> {

        void refreshShelf();

        void showShelfBooks(List<CollBookBean> books);

        void removeBookFromShelf(CollBookBean collBook);

        void showShelfMessage(String message);

    }
}
