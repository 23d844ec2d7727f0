/*
 * Runs the set-up of every page against its freshly inflated view, and releases what that view
 * holds when the view goes. onCreateView only inflates; onViewCreated binds fields to the view and
 * then walks the hooks. Requests are cleared with each view, but the composite is disposed only
 * when the page itself is destroyed, so the page can still start requests for a later view.
 */
package com.quadanex.yuedu.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every page. The pages override one of several names for each step; each time the view
 * is made, each name is called once, in this order: layout, bind, arguments, views, listeners,
 * load.
 */
public abstract class BaseFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the layout fallback works as in BaseActivity.
        return inflater.inflate(layoutId != 0 ? layoutId : getContentId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // getArguments is null when the page was made without arguments, and both hooks receive
        // that same bundle.
        readArguments(getArguments());
        initArgs(getArguments());
        initData(savedInstanceState);
        initViews(savedInstanceState);
        initWidget(savedInstanceState);
        setListener();
        initListeners();
        initClick();
        loadData();
        processLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void onDestroyView() {
        // Requests started for this view would write into unbound fields.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the unbinder lets a second onDestroyView skip the unbind, which throws once
            // the bindings are already cleared.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // clear in onDestroyView keeps the composite usable; dispose here ends it for good.
        disposables.dispose();
        super.onDestroy();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getContentId() {
        return 0;
    }

    protected void readArguments(Bundle arguments) {
    }

    protected void initArgs(Bundle arguments) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void setListener() {
    }

    protected void initListeners() {
    }

    protected void initClick() {
    }

    protected void loadData() {
    }

    protected void processLogic() {
    }

    protected void onResumeData() {
    }
}
