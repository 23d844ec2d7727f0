/*
 * Declares the callbacks a presenter may make on its view, and the attach and detach pair that
 * brackets the presenter's use of that view.
 */
package com.quadanex.yuedu.ui.base;

/**
 * The view and presenter types every screen contract extends.
 */
public interface BaseMvpContract {

    interface BaseView {
        void showLoading();

        void hideLoading();

        void showError();

        void complete();
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
