/*
 * Declares the MVP pair for a book detail screen: the presenter loads a work by id, similar works
 * and recommended columns, and changes its collect status, while the view shows each result.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.model.bean.api.WorkItem;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookDetailContract {

    interface View2 extends BaseView {

        void showBookDetail(NccItem bookItem);

        void showBookStatus(int status);

        void showSimilarBooks(List<WorkItem> items);

        void showRecommendBooks(List<WorkColumn> bookColumns);
    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Ids are ints here, but loadSimilarBooks takes a String.
         */
        void loadBookDetailById(int worksId);
        /**
         * The flag is the new collect status; BookDetailPresenter saves the item locally for 1 and
         * deletes it for any other value.
         */
        void updateBookStatus(int worksId, int flag);
        void loadSimilarBooks(String classId);
        void loadRecommendBooks(List<ColumnWorksBean> params);

        void addBookToShelf(int worksId);
    }
}
