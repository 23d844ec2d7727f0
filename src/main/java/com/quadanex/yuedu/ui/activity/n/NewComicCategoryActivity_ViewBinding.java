/*
 * Connects a NewComicCategoryActivity to its layout. The constructor looks up five required views
 * by id, stores them in the activity's fields, and sends debounced taps on the sort view to
 * onSortClick. unbind later clears those fields and removes the listener. Each binding can be
 * unbound once only.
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

public class NewComicCategoryActivity_ViewBinding implements Unbinder {
  private NewComicCategoryActivity target;

  private View viewSort;

  @UiThread
  public NewComicCategoryActivity_ViewBinding(NewComicCategoryActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComicCategoryActivity_ViewBinding(final NewComicCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srv'", SwipeRecyclerView.class);
    target.tvTotalChapter = Utils.findRequiredViewAsType(source, R.id.tv_total_chapter, "field 'tvTotalChapter'", TextView.class);
    // The sort view is fetched once and used three ways: cast into tvSort, kept in viewSort so
    // unbind can remove its listener, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onSortClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    viewSort = view;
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
    NewComicCategoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srv = null;
    target.tvTotalChapter = null;
    target.tvSort = null;
    target.llDownload = null;

    // The listener holds the activity, so it is detached here as well as the fields being nulled.
    viewSort.setOnClickListener(null);
    viewSort = null;
  }
}
