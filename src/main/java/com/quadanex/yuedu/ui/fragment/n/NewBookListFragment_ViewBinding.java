/*
 * Binds the fragment's SwipeRecyclerView field from the inflated root view, and clears it again,
 * once only, in unbind.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewBookListFragment_ViewBinding implements Unbinder {

    private NewBookListFragment target;

    @UiThread
    public NewBookListFragment_ViewBinding(NewBookListFragment target,View source) {
        this.target = target;

        // This call throws if R.id.srv is missing or is not a SwipeRecyclerView.
        target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewBookListFragment target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is nulled before its field is cleared, so that the guard catches any repeat
        // call.
        this.target = null;

        target.srv = null;
    }
}
