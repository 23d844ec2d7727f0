/*
 * Finds the title TextView and the SwipeRecyclerView by id and assigns them to the activity's
 * fields when the binding is built. unbind nulls those fields and drops the reference to the
 * activity.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewBookListDetailActivity_ViewBinding implements Unbinder {
  private NewBookListDetailActivity target;

  @UiThread
  public NewBookListDetailActivity_ViewBinding(NewBookListDetailActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBookListDetailActivity_ViewBinding(NewBookListDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookListDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srv = null;
  }
}
