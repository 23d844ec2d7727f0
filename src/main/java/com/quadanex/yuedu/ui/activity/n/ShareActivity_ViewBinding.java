/*
 * Wires ShareActivity's five clickable views to its handlers. The QQ, WeChat and Weibo icons call
 * their share methods, and both the background view and the cancel text call onCancelClick. No
 * views are stored in the activity; the binding keeps each view only so unbind can later detach
 * its debouncing listener. unbind clears target first and throws on a second call.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    private View viewQqShare;
    private View viewWxShare;
    private View viewWbShare;
    private View viewContent;
    private View viewCancel;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // The decor view is the search root, so the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // names the handler that needed it.
        view = Utils.findRequiredView(source, R.id.iv_qq_share, "method 'onQQClick'");
        viewQqShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQQClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_share, "method 'onWxClick'");
        viewWxShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wb_share, "method 'onWbClick'");
        viewWbShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWbClick();
            }
        });
        // Two separate views lead to onCancelClick, and each needs its own listener and field.
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onCancelClick'");
        viewContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // Clearing target before detaching makes a repeated unbind fail here rather than on nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners keeps later taps from reaching the activity after unbinding.
        viewQqShare.setOnClickListener(null);
        viewQqShare = null;
        viewWxShare.setOnClickListener(null);
        viewWxShare = null;
        viewWbShare.setOnClickListener(null);
        viewWbShare = null;
        viewContent.setOnClickListener(null);
        viewContent = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
