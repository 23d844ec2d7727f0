/*
 * Connects NewDownloadActivity to its layout. It finds each required view by id, assigns it to the
 * activity's fields, and routes taps on the sort, select-all and download views to the activity's
 * handlers. unbind undoes all of it once.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NewDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null value to detect a second call.
   */
  private NewDownloadActivity target;

  private View sortView;

  private View allView;

  private View downloadView;

  @UiThread
  public NewDownloadActivity_ViewBinding(NewDownloadActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDownloadActivity_ViewBinding(final NewDownloadActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws with the quoted field text in the message, so
    // layout and fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srv'", SwipeRecyclerView.class);
    target.tvTotalChapter = Utils.findRequiredViewAsType(source, R.id.tv_total_chapter, "field 'tvTotalChapter'", TextView.class);
    // The sort view is both a field and a click source, so it is found once and cast separately;
    // the reference kept in sortView lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onSortClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick();
      }
    });
    // The download button has no field; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onDownloadClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDownloadActivity target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srv = null;
    target.tvTotalChapter = null;
    target.tvSort = null;
    target.tvAll = null;

    // Listeners are cleared so the views no longer hold the activity.
    sortView.setOnClickListener(null);
    sortView = null;
    allView.setOnClickListener(null);
    allView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
