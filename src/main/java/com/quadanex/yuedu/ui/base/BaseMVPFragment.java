/*
 * Gives a page one presenter for its whole life and maps view callbacks onto empty hooks:
 * showError shows the empty state, and complete hides it.
 */
package com.quadanex.yuedu.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Page with a presenter, made and attached in onCreate (before the view hooks) and detached in
 * onDestroy. The pages read it as {@code mPresenter} or {@code presenter}: both hold the same one.
 */
public abstract class BaseMVPFragment extends BaseFragment implements BaseMvpContract.BaseView {
    protected BaseMvpContract.BasePresenter mPresenter;
    protected BaseMvpContract.BasePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per page instance, so the presenter outlives any recreation of the
        // view.
        mPresenter = presenter = bindPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * An override point that defaults to createPresenter; onCreate calls it once.
     */
    protected BaseMvpContract.BasePresenter bindPresenter() {
        return createPresenter();
    }

    protected abstract BaseMvpContract.BasePresenter createPresenter();

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
        showEmpty();
    }

    @Override
    public void complete() {
        hideEmpty();
    }

    public void onRetry() {
    }

    public void showEmpty() {
    }

    public void hideEmpty() {
    }
}
