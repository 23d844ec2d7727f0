/*
 * Binds BasePresenterImpl to the empty contract without adding any behaviour.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.ui.base.BasePresenterImpl;

public class EmptyPresenter extends BasePresenterImpl<EmptyContract.View2> implements EmptyContract.Presenter{
}
