/*
 * Binds BookChooseActivity's list and two text views from the given view tree, and wires the
 * cancel, select-all and delete controls to the activity's click handlers through ButterKnife's
 * debouncing listener. The constructor must run on the UI thread after the layout is set. unbind
 * is called once to drop the references and listeners, and a second call throws.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 书籍选择界面.
 *
 */
public class BookChooseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BookChooseActivity target;

    /**
     * The three clicked views are kept only so unbind can remove their listeners.
     */
    private View cancelView;
    private View checkAllView;
    private View deleteView;

    @UiThread
    public BookChooseActivity_ViewBinding(BookChooseActivity target) {
        // With no source given, lookups search the whole window, so every required id must be in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookChooseActivity_ViewBinding(final BookChooseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with a message naming the field or method when the id is
        // missing or has another type, so a layout without these ids cannot bind.
        target.srvData = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srvData'", SwipeRecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only the cancel handler receives the clicked view; the other two handlers take
                // no arguments.
                target.onCancelClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onCheckAllClick'");
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onDeleteClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srvData = null;
        target.tvAll = null;
        target.tvDelete = null;

        // Listeners are cleared before the references are dropped, so these views no longer call
        // back into the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        checkAllView.setOnClickListener(null);
        checkAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
