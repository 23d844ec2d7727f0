/*
 * Links NewCategoryActivity's five view fields to views found by id, searching the activity's
 * decor view by default. It also routes clicks on the sort view to onSortClick through a
 * debouncing listener. unbind clears the fields, detaches that listener and refuses a second call.
 * Every lookup is required, so a missing or mistyped view fails at construction.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewCategoryActivity_ViewBinding implements Unbinder {
  private NewCategoryActivity target;

  /**
   * Kept so unbind can remove the click listener it attached. The activity's tvSort field is
   * nulled before then.
   */
  private View sortView;

  @UiThread
  public NewCategoryActivity_ViewBinding(NewCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCategoryActivity_ViewBinding(final NewCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srv'", SwipeRecyclerView.class);
    target.tvTotalChapter = Utils.findRequiredViewAsType(source, R.id.tv_total_chapter, "field 'tvTotalChapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onSortClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so rapid taps toggle the sort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'llDownload'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srv = null;
    target.tvTotalChapter = null;
    target.tvSort = null;
    target.llDownload = null;

    // Removing the listener drops the view's reference to the listener that calls back into the
    // activity.
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
