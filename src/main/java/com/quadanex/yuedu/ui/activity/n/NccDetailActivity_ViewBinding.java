/*
 * Connects NccDetailActivity's @BindView fields and @OnClick methods to views in its layout, and
 * disconnects them on unbind. The constructor looks up each id in the source view. A missing or
 * mistyped view makes the lookup fail with the quoted field or method description. The result is
 * assigned to the activity field, and click methods are wrapped in DebouncingOnClickListener. The
 * four clickable views are kept in fields so unbind can remove their listeners. unbind nulls every
 * bound field and works only once.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NccDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to refuse a second call.
   */
  private NccDetailActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View subscribeView;
  private View directoryView;
  private View downloadView;
  private View backView;

  @UiThread
  public NccDetailActivity_ViewBinding(NccDetailActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NccDetailActivity_ViewBinding(final NccDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // is not of the given class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivCoverBg = Utils.findRequiredViewAsType(source, R.id.cover_bg, "field 'ivCoverBg'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'ivCover'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mrb = Utils.findRequiredViewAsType(source, R.id.mrb, "field 'mrb'", MaterialRatingBar.class);
    target.tvSimilarRandom = Utils.findRequiredViewAsType(source, R.id.tv_similar_random, "field 'tvSimilarRandom'", TextView.class);
    target.tvLikeRandom = Utils.findRequiredViewAsType(source, R.id.tv_like_random, "field 'tvLikeRandom'", TextView.class);
    target.srvSimilar = Utils.findRequiredViewAsType(source, R.id.rv_similar, "field 'srvSimilar'", SwipeRecyclerView.class);
    target.srvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'srvLike'", SwipeRecyclerView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // tv_subscribe is both a field and a click target, so it is found once, cast to TextView and
    // its description names both.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onSubscribeClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    subscribeView = view;
    // DebouncingOnClickListener drops repeat clicks until its debounce resets, so a double tap
    // does not run onSubscribeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick();
      }
    });
    target.chapterCount = Utils.findRequiredViewAsType(source, R.id.chapter_count, "field 'chapterCount'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmpty'", RelativeLayout.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'tvIntroduce'", TextView.class);
    target.llPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
    target.rlSimilar = Utils.findRequiredViewAsType(source, R.id.rl_similar, "field 'rlSimilar'", RelativeLayout.class);
    // The catalog view has no field; it is needed only for its click, which passes the view on.
    view = Utils.findRequiredView(source, R.id.directory, "method 'onDirectoryClick'");
    directoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDirectoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onDownloadClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onNetErrorBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNetErrorBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NccDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.mToolbar = null;
    target.ivCoverBg = null;
    target.ivCover = null;
    target.tvBookTitle = null;
    target.tvBookAuthor = null;
    target.tvNum = null;
    target.tvTips = null;
    target.tvScore = null;
    target.mrb = null;
    target.tvSimilarRandom = null;
    target.tvLikeRandom = null;
    target.srvSimilar = null;
    target.srvLike = null;
    target.tvRead = null;
    target.tvSubscribe = null;
    target.chapterCount = null;
    target.rlEmpty = null;
    target.tvPartner = null;
    target.tvIntroduce = null;
    target.llPartner = null;
    target.rlSimilar = null;

    // Each listener is removed before the stored view reference is dropped.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    directoryView.setOnClickListener(null);
    directoryView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
