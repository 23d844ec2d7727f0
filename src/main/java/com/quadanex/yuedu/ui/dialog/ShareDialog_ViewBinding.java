/*
 * Wires the five clickable ids of ShareDialog to its handler methods, without binding any fields.
 * The three platform icons each call their own method, while rl_content and tv_cancel both call
 * onCancelClick. Each view is kept in a field so that unbind can remove its listener.
 * ButterKnife.bind on the dialog reaches the two-argument constructor, with the window's decor
 * view as the source. unbind may run only once; after that the target is null and a repeat call
 * throws.
 */
package com.quadanex.yuedu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View qqView;
    private View wxView;
    private View wbView;
    private View contentView;
    private View cancelView;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        // The decor view is the search root here, so the dialog's content must already be set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // Only the method name goes into the description, since no field receives this view; a
        // missing id throws with that text.
        view = Utils.findRequiredView(source,R.id.iv_qq_share,"method 'onQQClick'");
        qqView = view;
        // Debouncing drops a repeat click that comes before the posted re-enable, so a quick
        // double tap cannot start two shares.
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                 target.onQQClick();
            }
        });

        view = Utils.findRequiredView(source,R.id.iv_wx_share,"method 'onWxClick'");
        wxView = view;
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWxClick();
            }
        });

        view = Utils.findRequiredView(source,R.id.iv_wb_share,"method 'onWbClick'");
        wbView = view;
        wbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                 target.onWbClick();
            }
        });

        // rl_content and tv_cancel both lead to onCancelClick, so both dismiss the dialog.
        view = Utils.findRequiredView(source,R.id.rl_content,"method 'onCancelClick'");
        contentView = view;
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                 target.onCancelClick();
            }
        });

        // This is the second of the two views bound to the same handler; it keeps its own field so
        // unbind can detach it separately.
        view = Utils.findRequiredView(source,R.id.tv_cancel,"method 'onCancelClick'");
        cancelView = view;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                 target.onCancelClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A null target means unbind has already run, so the call fails here.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so the guard above rejects any later call.
        this.target = null;

        // Removing each listener frees its anonymous class's reference to the dialog.
        qqView.setOnClickListener(null);
        qqView = null;

        wxView.setOnClickListener(null);
        wxView = null;

        wbView.setOnClickListener(null);
        wbView = null;

        contentView.setOnClickListener(null);
        contentView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
