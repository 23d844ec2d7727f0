/*
 * Declares the MVP pair for category browsing: the presenter loads books by a sort string with a
 * start offset and count, and the view shows a loading state, a detail screen or more books.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.model.bean.CommentDetail;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookCategoryContract {
    interface View2 extends BaseView {

        void showCategoryLoading();
        void showCategoryDetail(CommentDetail comments, List<ComicsBean> booksByCats, List<ComicsBean> books);
        void showCategoryBooks(List<ComicsBean> books);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadCategoryBooks(String sort, int start, int count);
        void loadMoreCategoryBooks(String sort, int start, int count);
    }
}
