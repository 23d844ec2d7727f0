/*
 * Declares a view that shows a single billboard package and a presenter whose only request,
 * onBookInfoRequested, takes no arguments.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.packages.BillboardPackage;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

public interface BookInfoContract {

    interface View2 extends BaseView{

        void showBookInfo(BillboardPackage billboardPackage);

    }

    interface Presenter extends BasePresenter<View2> {

        void onBookInfoRequested();

    }
}
