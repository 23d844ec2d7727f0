/*
 * Connects NewRankFragment's lv and srv fields to the views with ids lv and srv, failing at bind
 * time if either is missing or has another type. unbind clears both fields again.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewRankFragment_ViewBinding implements Unbinder {
    private NewRankFragment target;

    @UiThread
    public NewRankFragment_ViewBinding(NewRankFragment target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRankFragment target = this.target;
        if (target == null) {
            // The first unbind sets target to null, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv = null;
        target.srv = null;
    }
}
