/*
 * Mirrors the attached view into a second field that follows attach and detach.
 */
package com.quadanex.yuedu.ui.base;

/**
 * BasePresenterImpl whose view is also reachable as {@code view}.
 */
public abstract class RxPresenter<V extends BaseMvpContract.BaseView> extends BasePresenterImpl<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        // The super call runs first, so both fields hold the same view.
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }
}
