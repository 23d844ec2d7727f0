/*
 * Binds NewUserDetailActivity's four display fields and three clickable rows to views in a root
 * view. Each row's click is forwarded through a debouncing listener to its no-argument handler.
 * All lookups are required and throw when an id is missing. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

public class NewUserDetailActivity_ViewBinding implements Unbinder {
  private NewUserDetailActivity target;

  private View avatarView;

  private View userNameView;

  private View bookScoreView;

  @UiThread
  public NewUserDetailActivity_ViewBinding(NewUserDetailActivity target) {
    // Searching from the decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserDetailActivity_ViewBinding(final NewUserDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBookScore = Utils.findRequiredViewAsType(source, R.id.tv_book_score, "field 'tvBookScore'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    // rl_avatar has no activity field; the view is kept in avatarView only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onAvatarClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onUserNameClick'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book_score, "method 'onBookScoreClick'");
    bookScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookScoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserDetailActivity target = this.target;
    // target is nulled right after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvBookScore = null;
    target.tvUserId = null;

    // Detaching each listener drops its captured reference to the activity before the view
    // reference is cleared.
    avatarView.setOnClickListener(null);
    avatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    bookScoreView.setOnClickListener(null);
    bookScoreView = null;
  }
}
