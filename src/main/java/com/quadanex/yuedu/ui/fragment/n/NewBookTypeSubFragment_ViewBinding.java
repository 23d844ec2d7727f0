/*
 * Binds NewBookTypeSubFragment's srv field to the SwipeRecyclerView with id srv under the given
 * root view, failing if that view is missing or of another type; unbind clears the field again.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewBookTypeSubFragment_ViewBinding implements Unbinder {
    private NewBookTypeSubFragment target;

    @UiThread
    public NewBookTypeSubFragment_ViewBinding(NewBookTypeSubFragment target, View source) {
        this.target = target;

        target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBookTypeSubFragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srv = null;
    }
}
