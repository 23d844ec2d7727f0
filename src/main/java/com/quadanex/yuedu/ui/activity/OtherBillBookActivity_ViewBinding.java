/*
 * Binds OtherBillBookActivity's RefreshLayout and its RecyclerView to views found by id, and
 * clears both on unbind. A missing or mistyped view makes the constructor throw, and calling
 * unbind twice throws as well.
 */
package com.quadanex.yuedu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.widget.RefreshLayout;

public class OtherBillBookActivity_ViewBinding implements Unbinder {
    private OtherBillBookActivity target;

    @UiThread
    public OtherBillBookActivity_ViewBinding(OtherBillBookActivity target) {
        // The window's decor view is the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherBillBookActivity_ViewBinding(OtherBillBookActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherBillBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target makes this binding single-use.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvContent = null;
    }
}
