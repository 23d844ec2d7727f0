/*
 * Gives a screen one presenter and turns two view callbacks into simpler hooks: hideLoading calls
 * onLoadComplete, and showError calls showEmptyView.
 */
package com.quadanex.yuedu.ui.base;

/**
 * Screen with a presenter. The presenter is made and attached when the content view is set, so
 * every hook BaseActivity runs after that can use it; it is detached in onDestroy.
 */
public abstract class BaseMVPActivity extends BaseActivity implements BaseMvpContract.BaseView {
    protected BaseMvpContract.BasePresenter presenter;

    protected abstract BaseMvpContract.BasePresenter createPresenter();

    /**
     * Defaults to createPresenter; a screen may override this instead to supply its presenter.
     */
    protected BaseMvpContract.BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers onContentChanged, and the null check stops a second content
        // change from making another presenter.
        if (presenter == null) {
            presenter = getPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        onLoadComplete();
    }

    @Override
    public void showError() {
        showEmptyView();
    }

    @Override
    public void complete() {
    }

    public void showEmptyView() {
    }

    public void onLoadComplete() {
    }
}
