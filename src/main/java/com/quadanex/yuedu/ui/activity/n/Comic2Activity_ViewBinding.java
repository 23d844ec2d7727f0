/*
 * Binds the seventeen views that Comic2Activity's @BindView fields declare, looking each one up by
 * id in the given view tree, and clears them again in unbind. Unlike the book-choice binding, it
 * attaches no listeners, because Comic2Activity wires its own in bindListeners. The constructor
 * must run on the UI thread once the activity's layout is set.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.widget.ComicView;

public class Comic2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private Comic2Activity target;

  @UiThread
  public Comic2Activity_ViewBinding(Comic2Activity target) {
    // Defaults the lookup root to the window's decor view, which contains the layout set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Comic2Activity_ViewBinding(Comic2Activity target, View source) {
    this.target = target;

    // Each lookup is checked against the field's declared type, so an id bound to another widget
    // class fails here rather than at first use, and every id must exist in activity_comic2.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.cvRv = Utils.findRequiredViewAsType(source, R.id.cv_rv, "field 'cvRv'", ComicView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
    target.ivBookLike = Utils.findRequiredViewAsType(source, R.id.iv_book_like, "field 'ivBookLike'", ImageView.class);
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", ImageView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.read_tv_download, "field 'mTvDownload'", TextView.class);
    target.ivBookShare = Utils.findRequiredViewAsType(source, R.id.iv_book_share, "field 'ivBookShare'", ImageView.class);
    // The night cover is stored as a plain View, so its lookup needs no type check.
    target.vNightCover = Utils.findRequiredView(source, R.id.v_night_cover, "field 'vNightCover'");
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Comic2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all of the activity's bound view fields are null, so no handler that touches
    // them may run once unbind has returned.
    target.mFrameLayout = null;
    target.cvRv = null;
    target.rlTitle = null;
    target.mAblTopMenu = null;
    target.ivBookLike = null;
    target.mTvPageTip = null;
    target.mLlBottomMenu = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.mTvCategory = null;
    target.mTvNightMode = null;
    target.mTvSetting = null;
    target.mTvDownload = null;
    target.ivBookShare = null;
    target.vNightCover = null;
    target.tvToolTitle = null;
  }
}
