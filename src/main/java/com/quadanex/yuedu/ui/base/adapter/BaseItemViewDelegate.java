/*
 * Base list-item delegate that inflates the subclass layout into the parent without attaching it,
 * and keeps the root view and context for subclass helpers.
 */
package com.quadanex.yuedu.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemViewDelegate<T> implements ItemViewDelegate<T> {
    private Context context;
    private View rootView;

    @Override
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        context = parent.getContext();
        return rootView;
    }

    @Override
    public void onClick() {
    }

    protected abstract int getLayoutId();

    /**
     * Works only after createView, because rootView is set there; before that the call throws
     * NullPointerException.
     */
    protected <V extends View> V findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }

    protected View getRootView() {
        return rootView;
    }
}
