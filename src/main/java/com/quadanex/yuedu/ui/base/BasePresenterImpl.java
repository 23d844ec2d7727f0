/*
 * Keeps the view between attach and detach, so presenters can report results to it.
 */
package com.quadanex.yuedu.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests started for it; detaching cancels them.
 */
public abstract class BasePresenterImpl<V extends BaseMvpContract.BaseView> implements BaseMvpContract.BasePresenter<V> {
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
