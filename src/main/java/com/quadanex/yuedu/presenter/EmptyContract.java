/*
 * Declares a view and presenter that add nothing to BaseView and BasePresenter.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

public interface EmptyContract {

    interface View2 extends BaseView {

    }

    interface Presenter extends BasePresenter<View2> {

    }
}
