/*
 * Looks up every control of the reading-settings dialog once, stores each in a field of the
 * dialog, and sets them all back to null on unbind. Each lookup is required: a missing id, or a
 * view of another class, stops the binding with an error naming the field. The views must already
 * exist in the source tree when the constructor runs, so the dialog's content has to be set first.
 */
package com.quadanex.yuedu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanex.yuedu.R;

/**
 * Copies views from dialog_read_setting into ReadSettingDialog fields, in the shape of the other
 * bindings.
 */
public class ReadSettingDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private ReadSettingDialog target;

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target) {
    // The whole decor view is searched, so any view set as the dialog's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadSettingDialog_ViewBinding(ReadSettingDialog target, View source) {
    this.target = target;

    // The quoted field text is used only in the error message when the lookup fails.
    target.mIvBrightnessMinus = Utils.findRequiredViewAsType(source, R.id.read_setting_iv_brightness_minus, "field 'mIvBrightnessMinus'", ImageView.class);
    target.mSbBrightness = Utils.findRequiredViewAsType(source, R.id.read_setting_sb_brightness, "field 'mSbBrightness'", SeekBar.class);
    target.mIvBrightnessPlus = Utils.findRequiredViewAsType(source, R.id.read_setting_iv_brightness_plus, "field 'mIvBrightnessPlus'", ImageView.class);
    target.mCbBrightnessAuto = Utils.findRequiredViewAsType(source, R.id.read_setting_cb_brightness_auto, "field 'mCbBrightnessAuto'", CheckBox.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_more, "field 'mTvMore'", TextView.class);
    target.mTvFont = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font, "field 'mTvFont'", TextView.class);
    // These two are bound as ImageView, so the layout must declare ImageViews at these two ids.
    target.mTvFontMinus = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font_minus, "field 'mTvFontMinus'", ImageView.class);
    target.mTvFontPlus = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font_plus, "field 'mTvFontPlus'", ImageView.class);
    target.mCbFontDefault = Utils.findRequiredViewAsType(source, R.id.read_setting_cb_font_default, "field 'mCbFontDefault'", CheckBox.class);
    // The group and each of its radio buttons get their own field; the buttons are found by their
    // own ids, not through the group.
    target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.read_setting_rg_page_mode, "field 'mRgPageMode'", RadioGroup.class);
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.read_setting_rv_bg, "field 'mRvBg'", RecyclerView.class);
    target.mRbSimulation = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_simulation, "field 'mRbSimulation'", RadioButton.class);
    target.mRbCover = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_cover, "field 'mRbCover'", RadioButton.class);
    target.mRbSlide = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_slide, "field 'mRbSlide'", RadioButton.class);
    target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_scroll, "field 'mRbScroll'", RadioButton.class);
    target.mRbNone = Utils.findRequiredViewAsType(source, R.id.read_setting_rb_none, "field 'mRbNone'", RadioButton.class);
    // The three content-padding controls are ImageViews, like the font buttons above.
    target.mTvContentPadding1 = Utils.findRequiredViewAsType(source, R.id.tv_content_padding1, "field 'mTvContentPadding1'", ImageView.class);
    target.mTvContentPadding2 = Utils.findRequiredViewAsType(source, R.id.tv_content_padding2, "field 'mTvContentPadding2'", ImageView.class);
    target.mTvContentPadding3 = Utils.findRequiredViewAsType(source, R.id.tv_content_padding3, "field 'mTvContentPadding3'", ImageView.class);
    // These ids lack the read_setting prefix but are looked up in the same source.
    target.mTvFontDef = Utils.findRequiredViewAsType(source, R.id.tv_font_def, "field 'mTvFontDef'", TextView.class);
    target.mTvFontHei = Utils.findRequiredViewAsType(source, R.id.tv_font_hei, "field 'mTvFontHei'", TextView.class);
    target.mTvFontRegular = Utils.findRequiredViewAsType(source, R.id.tv_font_regular, "field 'mTvFontRegular'", TextView.class);
    target.mTvFontSong = Utils.findRequiredViewAsType(source, R.id.tv_font_song, "field 'mTvFontSong'", TextView.class);
    target.tvPortrait = Utils.findRequiredViewAsType(source, R.id.tv_portrait, "field 'tvPortrait'", TextView.class);
    target.tvLandscape = Utils.findRequiredViewAsType(source, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSettingDialog target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes the check above fire on any later call.
    this.target = null;

    // Every field set by the constructor goes back to null, so the dialog's views can be freed
    // while the dialog object lives on.
    target.mIvBrightnessMinus = null;
    target.mSbBrightness = null;
    target.mIvBrightnessPlus = null;
    target.mCbBrightnessAuto = null;
    target.mTvMore = null;
    target.mTvFont = null;
    target.mTvFontMinus = null;
    target.mTvFontPlus = null;
    target.mCbFontDefault = null;
    target.mRgPageMode = null;
    target.mRvBg = null;
    target.mRbSimulation = null;
    target.mRbCover = null;
    target.mRbSlide = null;
    target.mRbScroll = null;
    target.mRbNone = null;
    target.mTvContentPadding1 = null;
    target.mTvContentPadding2 = null;
    target.mTvContentPadding3 = null;
    target.mTvFontDef = null;
    target.mTvFontHei = null;
    target.mTvFontRegular = null;
    target.mTvFontSong = null;
    target.tvPortrait = null;
    target.tvLandscape = null;
  }
}
