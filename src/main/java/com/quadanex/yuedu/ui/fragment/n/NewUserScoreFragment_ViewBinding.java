/*
 * Looks up the SwipeRecyclerView with id srv in the given view and stores it in the fragment's srv
 * field, and clears that field again on unbind. Calling unbind a second time throws, because the
 * first call drops the target.
 */
package com.quadanex.yuedu.ui.fragment.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewUserScoreFragment_ViewBinding implements Unbinder {
  private NewUserScoreFragment target;

  @UiThread
  public NewUserScoreFragment_ViewBinding(NewUserScoreFragment target, View source) {
    this.target = target;

    // The description text names the field in the error raised when no view of that id and type is
    // found.
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srv = null;
  }
}
