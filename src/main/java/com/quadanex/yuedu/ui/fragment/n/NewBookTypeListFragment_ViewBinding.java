/*
 * Links NewBookTypeListFragment to its layout by finding the SwipeRecyclerView with id srv and
 * storing it in the fragment, failing if the layout lacks it. unbind nulls the field once and
 * throws on a second call.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewBookTypeListFragment_ViewBinding implements Unbinder {
  private NewBookTypeListFragment target;

  @UiThread
  public NewBookTypeListFragment_ViewBinding(NewBookTypeListFragment target, View source) {
    this.target = target;

    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookTypeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srv = null;
  }
}
