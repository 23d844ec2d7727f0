/*
 * Connects a NewComicDownloadActivity to its layout. Five views are stored in the activity's
 * fields, and debounced taps on three views are routed to onSortClick, onAllClick and
 * onDownloadClick. unbind clears those fields and removes all three listeners. It may run only
 * once per binding.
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

public class NewComicDownloadActivity_ViewBinding implements Unbinder {
  private NewComicDownloadActivity target;

  private View viewSort;

  private View viewAll;

  private View viewDownload;

  @UiThread
  public NewComicDownloadActivity_ViewBinding(NewComicDownloadActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComicDownloadActivity_ViewBinding(final NewComicDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srv'", SwipeRecyclerView.class);
    target.tvTotalChapter = Utils.findRequiredViewAsType(source, R.id.tv_total_chapter, "field 'tvTotalChapter'", TextView.class);
    // The sort view is stored in the activity's tvSort field and kept in viewSort so unbind can
    // later detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onSortClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClick(v);
      }
    });
    // The check-all view works the same way: it fills tvAll, is kept in viewAll, and its tap calls
    // onAllClick with no argument.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick();
      }
    });
    // The download view is bound only for its click. No field of the activity is set, so only
    // viewDownload keeps it.
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'onDownloadClick'");
    viewDownload = view;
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
    NewComicDownloadActivity target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srv = null;
    target.tvTotalChapter = null;
    target.tvSort = null;
    target.tvAll = null;

    // Each listener refers to the activity, so all three are removed along with the stored views.
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
