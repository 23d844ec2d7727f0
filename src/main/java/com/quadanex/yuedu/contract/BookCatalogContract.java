/*
 * Declares the MVP pair for a book catalog: the presenter loads a first or a further batch by book
 * id, start offset and limit.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.model.bean.ReviewDetail;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookCatalogContract {

    interface View2 extends BaseView{

        void showCatalogLoading();
        void showCatalog(ReviewDetail mReviewDetail, List<ComicsBean> mBookCatalog, List<ComicsBean> mRecommendBooks);
        /**
         * Takes only the catalog list, without the review detail and recommended books that
         * showCatalog also receives.
         */
        void showCatalogBooks(List<ComicsBean> mBookCatalog);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadCatalog(String bookId, int start, int limit);
        void loadMoreCatalog(String bookId, int start, int limit);

    }
}
