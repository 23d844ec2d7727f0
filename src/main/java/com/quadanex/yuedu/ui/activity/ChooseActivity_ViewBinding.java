/*
 * Connects ChooseActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under a root view and assigns the result straight into the
 * activity's package-visible fields. unbind nulls the same fields so the activity no longer holds
 * the views. The fields must be bound before the activity's listeners or mode handling touch them,
 * and unbind may run only once per instance.
 */
package com.quadanex.yuedu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class ChooseActivity_ViewBinding implements Unbinder {
    private ChooseActivity target;

    @UiThread
    public ChooseActivity_ViewBinding(ChooseActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseActivity_ViewBinding(ChooseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted string names the field in that error.
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        target.rlBoy = Utils.findRequiredViewAsType(source, R.id.rl_boy, "field 'rlBoy'", RelativeLayout.class);
        target.rlGirl = Utils.findRequiredViewAsType(source, R.id.rl_girl, "field 'rlGirl'", RelativeLayout.class);
        target.rlBook = Utils.findRequiredViewAsType(source, R.id.rl_book, "field 'rlBook'", RelativeLayout.class);
        target.rlComic = Utils.findRequiredViewAsType(source, R.id.rl_comic, "field 'rlComic'", RelativeLayout.class);
        target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
        target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
        target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
        target.ivComic = Utils.findRequiredViewAsType(source, R.id.iv_comic, "field 'ivComic'", ImageView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
        target.tvBookTip = Utils.findRequiredViewAsType(source, R.id.tv_book_tip, "field 'tvBookTip'", TextView.class);
        target.tvComicTip = Utils.findRequiredViewAsType(source, R.id.tv_comic_tip, "field 'tvComicTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSkip = null;
        target.rlBoy = null;
        target.rlGirl = null;
        target.rlBook = null;
        target.rlComic = null;
        target.ivBoy = null;
        target.ivGirl = null;
        target.ivBook = null;
        target.ivComic = null;
        target.tvTips2 = null;
        target.tvBookTip = null;
        target.tvComicTip = null;
    }
}
