/*
 * Finds the MagicIndicator and ViewPager by id and assigns them to the activity's fields when the
 * binding is built. unbind clears those fields and forgets the activity.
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

public class NewBookListActivity_ViewBinding implements Unbinder {
  private NewBookListActivity target;

  @UiThread
  public NewBookListActivity_ViewBinding(NewBookListActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBookListActivity_ViewBinding(NewBookListActivity target, View source) {
    this.target = target;

    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
  }
}
