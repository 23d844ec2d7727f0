/*
 * Declares the MVP pair for the shelf screen: the presenter loads the user's shelf or recommended
 * columns, and the view shows shelf books or work columns.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.model.bean.api.WorkColumn;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface ShelfContract {

    interface View2 extends BaseView {

        void showShelfBooks(List<BookShelf> books);

        void showRecommendBooks(List<WorkColumn> columns);

    }

    interface Presenter extends BasePresenter<View2> {

        // 获取书架数据
        void loadShelfBooks();

        void loadRecommendShelfBooks();

    }
}
