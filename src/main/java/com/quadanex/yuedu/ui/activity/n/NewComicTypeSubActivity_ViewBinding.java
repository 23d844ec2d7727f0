/*
 * Connects a NewComicTypeSubActivity to its layout. The constructor stores the content frame and
 * the title view in the activity's fields, and unbind clears them. No click listeners are set.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class NewComicTypeSubActivity_ViewBinding implements Unbinder {
  private NewComicTypeSubActivity target;

  @UiThread
  public NewComicTypeSubActivity_ViewBinding(NewComicTypeSubActivity target) {
    // The decor view is searched, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComicTypeSubActivity_ViewBinding(NewComicTypeSubActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewComicTypeSubActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvTitle = null;
  }
}
