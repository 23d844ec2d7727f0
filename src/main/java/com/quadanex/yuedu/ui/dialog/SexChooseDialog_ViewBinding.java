/*
 * Binds a SexChooseDialog's close icon and its two buttons to the dialog's fields and sends every
 * click on them to the dialog's one onClick handler. The two-argument constructor finds, casts and
 * stores each view, then keeps it in a field so unbind can later detach its listener. unbind
 * clears the dialog's fields and the listeners, and it works once only: after that, the target is
 * null and a second call throws.
 */
package com.quadanex.yuedu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class SexChooseDialog_ViewBinding implements Unbinder {
    private SexChooseDialog target;

    private View closeView;
    private View boyView;
    private View girlView;

    @UiThread
    public SexChooseDialog_ViewBinding(SexChooseDialog target) {
        // The window's decor view is the search root, so the dialog's content must already be set,
        // or the required-view lookups below fail.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public SexChooseDialog_ViewBinding(final SexChooseDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the tree; the description string is
        // only used in that error message.
        view = Utils.findRequiredView(source, R.id.choose_iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view,R.id.choose_iv_close,"field 'mIvClose'",ImageView.class);
        closeView = view;
        // The debouncing listener drops a second click that arrives before its posted re-enable
        // runs, so a fast double tap reaches onClick once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three views call the same handler, and the clicked view is passed through so
                // that the handler can tell which one fired.
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.choose_btn_boy, "field 'mBtnBoy' and method 'onClick'");
        target.mBtnBoy = Utils.castView(view,R.id.choose_btn_boy,"field 'mBtnBoy'",Button.class);
        boyView = view;
        boyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.choose_btn_girl, "field 'mBtnGirl' and method 'onClick'");
        target.mBtnGirl = Utils.castView(view,R.id.choose_btn_girl,"field 'mBtnGirl'",Button.class);
        girlView = view;
        girlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SexChooseDialog target = this.target;
        // A cleared target marks an earlier unbind, so a repeat call fails here instead of
        // dereferencing null views.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is nulled before anything else is cleared, so that the guard above catches
        // any later call.
        this.target = null;

        target.mIvClose = null;
        target.mBtnBoy = null;
        target.mBtnGirl = null;

        // Removing the listener drops the anonymous class's reference to the dialog held by the
        // view.
        closeView.setOnClickListener(null);
        closeView = null;

        boyView.setOnClickListener(null);
        boyView = null;

        girlView.setOnClickListener(null);
        girlView = null;
    }
}
