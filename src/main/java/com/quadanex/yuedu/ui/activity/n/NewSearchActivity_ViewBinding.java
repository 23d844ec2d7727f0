/*
 * Binds NewSearchActivity's view fields to views looked up by id in a root view, and sends clicks
 * on five views to the activity's handlers through debouncing listeners. Every lookup is required
 * and throws when an id is missing, so the constructor must run after the activity's layout is in
 * place. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener. unbind clears the activity's fields and the listeners, and it may run only once.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.gujun.android.taggroup.TagGroup;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  private View deleteView;

  private View searchView;

  private View historyDeleteView;

  private View hotRefreshView;

  private View moreView;

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    // The one-argument form searches the window's decor view, so ids anywhere in the activity's
    // window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    this.target = target;

    View view;
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv, "field 'srv'", SwipeRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'etSearch'", EditText.class);
    target.mTgHistory = Utils.findRequiredViewAsType(source, R.id.search_tg_history, "field 'mTgHistory'", TagGroup.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvSearch'", SwipeRecyclerView.class);
    // This view is both the ivDelete field and a click target, so it is looked up once, cast for
    // the field, and kept in deleteView for unbinding.
    view = Utils.findRequiredView(source, R.id.search_iv_delete, "field 'ivDelete' and method 'OnDeleteClick'");
    target.ivDelete = Utils.castView(view, R.id.search_iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches OnDeleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDeleteClick(v);
      }
    });
    target.mRvEmpty = Utils.findRequiredViewAsType(source, R.id.srv_empty, "field 'mRvEmpty'", SwipeRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // tv_search has no matching activity field; only its listener is bound, and that listener
    // calls OnCancelClick.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnCancelClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCancelClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'OnHistoryDelete'");
    historyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnHistoryDelete(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'OnHotRefreshClick'");
    hotRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnHotRefreshClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random, "method 'OnMoreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnMoreClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw here,
    // instead of reaching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these activity fields fails with a NullPointerException.
    target.srv = null;
    target.etSearch = null;
    target.mTgHistory = null;
    target.mRvSearch = null;
    target.ivDelete = null;
    target.mRvEmpty = null;
    target.rlEmpty = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity and would keep it reachable from the views.
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
    hotRefreshView.setOnClickListener(null);
    hotRefreshView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
