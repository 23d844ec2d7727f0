/*
 * Looks up the list and title views by id, assigns them to NewFinishAllActivity's fields, and
 * clears both in unbind, which fails if called twice.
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

public class NewFinishAllActivity_ViewBinding implements Unbinder {
  private NewFinishAllActivity target;

  @UiThread
  public NewFinishAllActivity_ViewBinding(NewFinishAllActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFinishAllActivity_ViewBinding(NewFinishAllActivity target, View source) {
    this.target = target;

    // The quoted field text appears in the exception thrown when a view is missing or of the wrong
    // type.
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFinishAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srv = null;
    target.tvTitle = null;
  }
}
