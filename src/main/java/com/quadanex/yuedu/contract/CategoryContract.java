/*
 * Declares a view that shows a list of bill books and a presenter whose only method,
 * showCategoryName, takes the category name as a string.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BillBook;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

public interface CategoryContract {

    interface View2 extends BaseView{

        void showCategories(List<BillBook> billBooks);
    }

    interface Presenter extends BasePresenter<View2> {

        void showCategoryName(String mCategoryName);
    }

}
