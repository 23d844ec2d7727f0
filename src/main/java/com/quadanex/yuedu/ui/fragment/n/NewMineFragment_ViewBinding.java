/*
 * Connects NewMineFragment to its layout: it finds each annotated view under the root view, stores
 * it in the fragment's field, and routes clicks on seven rows to the fragment's handlers. Every
 * lookup is required, so a missing id or a view of another type fails at construction. unbind is
 * the reverse: it nulls the fields, detaches the listeners and releases the fragment, and it may
 * run only once.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class NewMineFragment_ViewBinding implements Unbinder {
    private NewMineFragment target;

    /**
     * Views kept only so unbind can detach their click listeners; rows with a handler but no field
     * are held only here.
     */
    private View viewSetting;
    private View viewReport;
    private View viewLike;
    private View viewRead;
    private View viewFaq;
    private View viewUserInfo;
    private View viewScore;

    /**
     * Marked for the UI thread, since it reads views and sets listeners on them.
     */
    @UiThread
    public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
        this.target = target;

        // Views that are only fields are found and cast in one call; the description string is
        // what the failure message names.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvBookStore = Utils.findRequiredViewAsType(source, R.id.tv_book_store, "field 'tvBookStore'", TextView.class);
        target.tvBookClock = Utils.findRequiredViewAsType(source, R.id.tv_book_clock, "field 'tvBookClock'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
        target.tvLoginTip2 = Utils.findRequiredViewAsType(source, R.id.tv_login_tip2, "field 'tvLoginTip2'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        // Rows with both a field and a handler are found once and then cast, so the same view
        // object fills the field and gets the listener.
        viewLike = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onLikeClick'");
        target.rlLike = Utils.castView(viewLike, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
        // The debouncing listener drops further clicks until it re-enables itself on the main
        // thread, so a double tap opens one screen, not two.
        viewLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLikeClick(v);
            }
        });
        viewFaq = Utils.findRequiredView(source, R.id.rl_faq, "field 'rlFaq' and method 'onFaqClick'");
        target.rlFaq = Utils.castView(viewFaq, R.id.rl_faq, "field 'rlFaq'", RelativeLayout.class);
        viewFaq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFaqClick(v);
            }
        });
        target.tvLikeTips = Utils.findRequiredViewAsType(source, R.id.tv_like_tips, "field 'tvLikeTips'", TextView.class);
        // The report, read, settings, user info and score rows have no field in the fragment, so
        // only a click listener is attached.
        viewReport = Utils.findRequiredView(source, R.id.rl_report, "method 'onReportClick'");
        viewReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReportClick(v);
            }
        });
        // onReadRecordClick and onScoreClick take no view, so the clicked view is not passed on.
        viewRead = Utils.findRequiredView(source, R.id.rl_read, "method 'onReadRecordClick'");
        viewRead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReadRecordClick();
            }
        });
        viewSetting = Utils.findRequiredView(source, R.id.rl_setting, "method 'onSettingClick'");
        viewSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingClick(v);
            }
        });
        viewUserInfo = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onUserClick'");
        viewUserInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserClick(v);
            }
        });
        viewScore = Utils.findRequiredView(source, R.id.rl_score, "method 'onScoreClick'");
        viewScore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScoreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMineFragment target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment holding views of a layout that is going away.
        target.toolbar = null;
        target.rlContent = null;
        target.tvBookStore = null;
        target.tvBookClock = null;
        target.tvUserName = null;
        target.tvLoginTip = null;
        target.tvLoginTip2 = null;
        target.userIcon = null;
        target.rlLike = null;
        target.rlFaq = null;
        target.tvLikeTips = null;

        // Each listener holds the fragment, so detaching it drops that path from the view back to
        // the fragment; the view fields are then nulled so the binding holds no views either.
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewFaq.setOnClickListener(null);
        viewFaq = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewRead.setOnClickListener(null);
        viewRead = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
        viewScore.setOnClickListener(null);
        viewScore = null;
    }
}
