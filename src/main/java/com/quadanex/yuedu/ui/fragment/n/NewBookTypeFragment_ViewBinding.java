/*
 * Links NewBookTypeFragment to its layout: the constructor finds the toolbar, tab strip and pager
 * by id and assigns the fragment's fields, failing with an exception if one is missing. unbind
 * clears those fields once and throws on a second call. No click handlers are bound here; the
 * fragment wires the toolbar menu itself.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewBookTypeFragment_ViewBinding implements Unbinder {
  private NewBookTypeFragment target;

  @UiThread
  public NewBookTypeFragment_ViewBinding(NewBookTypeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTlIndicator = null;
    target.mVp = null;
  }
}
