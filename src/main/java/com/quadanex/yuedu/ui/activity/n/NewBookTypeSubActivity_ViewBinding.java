/*
 * Links NewBookTypeSubActivity's three view fields to views found by id, searching the activity's
 * decor view by default. Each lookup is required and fails at construction if the view is missing
 * or has the wrong type. unbind clears the fields and the stored target, and a second unbind
 * throws IllegalStateException.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewBookTypeSubActivity_ViewBinding implements Unbinder {
  private NewBookTypeSubActivity target;

  @UiThread
  public NewBookTypeSubActivity_ViewBinding(NewBookTypeSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBookTypeSubActivity_ViewBinding(NewBookTypeSubActivity target, View source) {
    this.target = target;

    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookTypeSubActivity target = this.target;
    // A null target means unbind already ran once. The throw stops the fields from being cleared
    // twice silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
    target.tvTitle = null;
  }
}
