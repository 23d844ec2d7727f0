/*
 * A dialog pinned to the bottom of the screen that lets the comic reader set screen brightness,
 * automatic brightness, page or scroll mode and screen orientation. onCreate runs a fixed order:
 * it sizes the window, reads stored values from the AppConfig singleton, shows them in the views,
 * and only then attaches listeners, so restoring the views fires no handler. Brightness changes
 * are applied to the host activity through BrightnessUtils and saved at once. Page-mode choices
 * save, notify the ModeChangeListener and close the dialog, while orientation choices save and
 * rotate the activity but keep the dialog open.
 */
package com.quadanex.yuedu.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.activity.MoreSettingActivity;
import com.quadanex.yuedu.utils.BrightnessUtils;

public class ComicSettingDialog extends Dialog {

    private static final String TAG = "ComicSettingDialog";

    @BindView(R.id.read_setting_iv_brightness_minus)
    ImageView mIvBrightnessMinus;
    @BindView(R.id.read_setting_sb_brightness)
    SeekBar mSbBrightness;
    @BindView(R.id.read_setting_iv_brightness_plus)
    ImageView mIvBrightnessPlus;
    @BindView(R.id.read_setting_cb_brightness_auto)
    CheckBox mCbBrightnessAuto;
    @BindView(R.id.read_setting_tv_more)
    TextView mTvMore;

    //常规的文字翻滚设置
    @BindView(R.id.tv_scroll)
    TextView tvScroll;
    @BindView(R.id.tv_page)
    TextView tvPage;

    @BindView(R.id.tv_portrait)
    TextView tvPortrait;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;

    /**
     * The host whose window brightness and requested orientation are changed, and which starts the
     * more-settings screen.
     */
    private Activity activity;
    private AppConfig settings;
    private ModeChangeListener listener;

    /**
     * brightness, orientation and pageMode are read once in loadSettings and never updated by the
     * handlers, which write straight to AppConfig, so these values only drive the first display.
     */
    private int brightness;    //亮度
    private int orientation;   //横竖屏的状态
    private int pageMode;      //分页或者连续滚动的方式
    int mode=0;




    /**
     * An Activity rather than a plain Context is needed, because the handlers call
     * setRequestedOrientation and startActivityForResult on it.
     */
    public ComicSettingDialog(@NonNull Activity context) {
        super(context, R.style.ReadSettingDialog);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comic_setting);
        ButterKnife.bind(this);

        setupWindow();
        loadSettings();
        syncViewState();
        bindListeners();
    }

    /**
     * Full width, height wrapped to content and gravity BOTTOM, so the dialog sits along the lower
     * edge of the reader.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Must be set before the user taps a page-mode option, since both handlers call the listener
     * with no null check and a null one throws NullPointerException.
     */
    public void setListener(ModeChangeListener listener) {
        this.listener = listener;
    }

    private void loadSettings() {
        settings = AppConfig.getInstance();
        brightness = settings.getBrightness();
        orientation = settings.getScreenOrientation();
        pageMode = settings.getPageDirection();
    }

    private void syncViewState() {
        mSbBrightness.setProgress(brightness);
        // Set before bindListeners, so showing the stored choice changes no brightness.
        mCbBrightnessAuto.setChecked(settings.isBrightnessAuto());
        updateModeHighlight();
    }

    private void bindListeners() {
        mIvBrightnessMinus.setOnClickListener(this::onBrightnessMinusClick);
        mIvBrightnessPlus.setOnClickListener(this::onBrightnessPlusClick);

        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mCbBrightnessAuto.isChecked()) {
                    mCbBrightnessAuto.setChecked(false);
                }
                BrightnessUtils.setBrightness(activity, progress);
                AppConfig.getInstance().setBrightness(progress);
            }
        });

        mCbBrightnessAuto.setOnCheckedChangeListener(this::onAutoBrightnessChanged);
        mTvMore.setOnClickListener(this::onMoreClick);
        tvPage.setOnClickListener(this::onPageModeClick);
        tvScroll.setOnClickListener(this::onScrollModeClick);
        tvPortrait.setOnClickListener(this::onPortraitClick);
        tvLandscape.setOnClickListener(this::onLandscapeClick);
    }

    /**
     * Auto brightness is turned off even when the early return below is taken, because unchecking
     * fires onAutoBrightnessChanged(false), which applies the current bar value and saves the
     * flag. Example: progress 5 becomes 4, which is shown, applied and stored.
     */
    private void onBrightnessMinusClick(View view) {
        if (mCbBrightnessAuto.isChecked()) {
            mCbBrightnessAuto.setChecked(false);
        }
        // Progress stays within 0 and the bar's max. At 0 nothing else changes.
        int progress = mSbBrightness.getProgress() - 1;
        if (progress < 0) return;
        mSbBrightness.setProgress(progress);
        BrightnessUtils.setBrightness(activity, progress);
        AppConfig.getInstance().setBrightness(progress);
    }

    private void onBrightnessPlusClick(View view) {
        if (mCbBrightnessAuto.isChecked()) {
            mCbBrightnessAuto.setChecked(false);
        }
        int progress = mSbBrightness.getProgress() + 1;
        // At the bar's max the return leaves the level unchanged, though auto has already been
        // switched off above.
        if (progress > mSbBrightness.getMax()) return;
        mSbBrightness.setProgress(progress);
        BrightnessUtils.setBrightness(activity, progress);
       AppConfig.getInstance().setBrightness(progress);
    }

    /**
     * When checked, the level read by getScreenBrightness is applied; when unchecked, the bar
     * value is used again. Only the auto flag is saved here, never a level.
     */
    private void onAutoBrightnessChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            BrightnessUtils.setBrightness(activity, BrightnessUtils.getScreenBrightness(activity));
        } else {
            BrightnessUtils.setBrightness(activity, mSbBrightness.getProgress());
        }
        AppConfig.getInstance().setBrightnessAuto(isChecked);
    }

    private void onMoreClick(View view) {
        Intent intent =new  Intent(getContext(), MoreSettingActivity.class);
        // Request code 1 routes the result to the host's onActivityResult; dismissing afterwards
        // keeps the dialog from staying over the new screen.
        activity.startActivityForResult(intent,1);
        dismiss();
    }

    //点击了分页模式
    private void onPageModeClick(View view) {
        // 1 stores page mode and 0 scroll mode, the same values that updateModeHighlight tests.
        settings.setPageDirection(1);
        // 点击页面切换效果
        highlightSelected(tvPage, tvScroll);
        listener.onModeChanged();
        dismiss();
    }

    //点击了连续翻页模式
    private void onScrollModeClick(View view) {
        settings.setPageDirection(0);
        highlightSelected(tvScroll, tvPage);
        listener.onModeChanged();
        dismiss();
    }

    private void onPortraitClick(View view) {
        // 0 means portrait and 1 means landscape. Unlike the page options, these do not dismiss
        // the dialog.
        settings.setScreenOrientation(0);
        highlightSelected(tvPortrait, tvLandscape);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void onLandscapeClick(View view) {
        settings.setScreenOrientation(1);
        highlightSelected(tvLandscape, tvPortrait);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Each call sets both backgrounds, so a pair never shows two green options at once.
     */
    private void highlightSelected(TextView selected, TextView other) {
        selected.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_read_bg_green));
        other.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_read_bg_gray));
    }

    /**
     * Any stored value other than 0 counts as landscape or page mode. Example: orientation 1 and
     * pageMode 0 give landscape and scroll green.
     */
    private void updateModeHighlight() {
        if (orientation==0){
            highlightSelected(tvPortrait,tvLandscape);
        }else {
            highlightSelected(tvLandscape,tvPortrait);
        }
        if (pageMode==0){
            highlightSelected(tvScroll,tvPage);
        }else {
            highlightSelected(tvPage,tvScroll);
        }

    }


    /**
     * Told after the page direction has been saved and before the dialog closes.
     */
    public interface  ModeChangeListener{

        void onModeChanged();
    }
}
