/*
 * Declares the MVP pair for a detail page keyed by book id and paged by start offset and limit.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.model.bean.HelpsDetail;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface BookDetailPageContract {

    interface View2 extends BaseView{

        void showDetailLoading();
        /**
         * Carries the helps detail, the recommended books and a list of comics beans;
         * showDetailBooks later takes only that last kind of list.
         */
        void showDetailPage(HelpsDetail helpsDetail, List<ComicsBean> recommendBooks, List<ComicsBean> comicsBeans);
        void showDetailBooks(List<ComicsBean> comicsBeans);
    }

    interface Presenter extends BasePresenter<View2> {

        void loadDetailPage(String bookId, int start, int limit);
        void loadMoreDetailPage(String bookId, int start, int limit);

    }
}
