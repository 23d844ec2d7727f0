/*
 * Binds NewReadRecordActivity's views: it looks up the srv list into the activity's field and
 * routes taps on tv_clean to onCleanClick. unbind undoes both.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewReadRecordActivity_ViewBinding implements Unbinder {

    private NewReadRecordActivity activity;
    private View cleanView;

    @UiThread
    public NewReadRecordActivity_ViewBinding(NewReadRecordActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public NewReadRecordActivity_ViewBinding(NewReadRecordActivity activity, View view) {
        this.activity = activity;
        activity.swipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.srv,
                "field 'swipeRecyclerView'",SwipeRecyclerView.class);
        // Kept in a field so unbind can remove the listener; DebouncingOnClickListener drops rapid
        // repeat taps.
        cleanView = Utils.findRequiredView(view, R.id.tv_clean,"method 'onCleanClick'");
        cleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onCleanClick(v);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind(){
        NewReadRecordActivity activity = this.activity;
        // A second unbind throws, since the first one nulled the activity reference.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.swipeRecyclerView = null;

        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}
