/*
 * Declares the MVP pair for a collection screen: the view shows book detail, hot comments, book
 * lists, loading and an empty state, and the presenter adds or removes collected books.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BookDetail;
import com.quadanex.yuedu.model.bean.BookList;
import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.model.bean.HotComment;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface CollectionContract {


    interface View2 extends BaseView{

        void showCollectionInfo(BookDetail bookDetail);

        void showCollectionList(List<HotComment> recommendBooks);

        void showCollectionBooks(List<BookList> bookLists);

        void showCollectionLoading();

        void hideCollectionLoading();

        void showCollectionEmpty();
    }

    interface Presenter extends BasePresenter<View2> {

        void addCollection(CollBookBean collBook);

        /**
         * Removal takes only the collection id string, whereas addCollection takes the whole bean.
         */
        void removeCollection(String collId);

    }
}
