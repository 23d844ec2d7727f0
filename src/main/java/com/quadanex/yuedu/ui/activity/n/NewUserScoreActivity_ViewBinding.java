/*
 * Binds NewUserScoreActivity's indicator and pager fields to views in a root view; there are no
 * click handlers. unbind clears both fields and throws if called a second time.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewUserScoreActivity_ViewBinding implements Unbinder {
  private NewUserScoreActivity target;

  @UiThread
  public NewUserScoreActivity_ViewBinding(NewUserScoreActivity target) {
    // The decor view is the search root, so both ids can be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserScoreActivity_ViewBinding(NewUserScoreActivity target, View source) {
    this.target = target;

    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserScoreActivity target = this.target;
    // The check and the nulling below let unbind succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
  }
}
