/*
 * Wires NewRankActivity's indicator and ViewPager in the Butter Knife manner. The constructor
 * looks both up under the given root and assigns them to the activity's fields; unbind nulls them
 * again and throws if called a second time.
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

public class NewRankActivity_ViewBinding implements Unbinder {
  private NewRankActivity target;

  @UiThread
  public NewRankActivity_ViewBinding(NewRankActivity target) {
    // The decor view is the root, so the layout must already be inflated or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRankActivity_ViewBinding(NewRankActivity target, View source) {
    this.target = target;

    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
  }
}
