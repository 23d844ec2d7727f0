/*
 * Shows a full-width panel at the bottom of the reading screen and keeps its controls in step with
 * user choices. onCreate binds the views, places the window, copies the stored settings from
 * AppConfig into fields, draws the controls from those fields, and only then attaches listeners.
 * Because the listeners come last, the setChecked and setProgress calls made while filling the
 * controls do not fire the handlers or write anything back. After startup, fontType is the only
 * field a handler rewrites; it drives the colour of the four font labels.
 */
package com.quadanex.yuedu.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.prefs.AppConfig;
import com.quadanex.yuedu.ui.adapter.ThemeAdapter;
import com.quadanex.yuedu.ui.activity.MoreSettingActivity;
import com.quadanex.yuedu.utils.BrightnessUtils;
import com.quadanex.yuedu.utils.DensityUtils;
import com.quadanex.yuedu.widget.page.PageMode;
import com.quadanex.yuedu.widget.page.PageStyle;
import com.quadanex.yuedu.widget.page.ReadPageCallback;

import java.util.Arrays;

/**
 * Bottom panel for reading options. Each control sends its change to the ReadPageCallback, or for
 * brightness to BrightnessUtils and AppConfig (the default-size box to AppConfig); the dialog
 * keeps only what it needs for highlighting.
 */
public class ReadSettingDialog extends Dialog {
	private static final String TAG = "ReadSettingDialog";

	/** 默认字体大小 */
	private static final int DEFAULT_FONT_SIZE = 16;

	/**
	 * Values sent to callback.setPadding and compared with the stored padding at startup; a stored
	 * value other than these three highlights no padding button.
	 */
	private static final int PADDING_SMALL = 20;
	private static final int PADDING_MEDIUM = 40;
	private static final int PADDING_LARGE = 60;

	/**
	 * Codes sent to callback.setFontType; setFontColor compares each code with fontType to pick a
	 * label's colour.
	 */
	private static final int FONT_DEFAULT_TYPE = 1;
	private static final int FONT_HEI_TYPE = 2;
	private static final int FONT_REGULAR_TYPE = 3;
	private static final int FONT_SONG_TYPE = 4;
	/**
	 * Created in initBgList, which must run before bindListeners attaches its item listener.
	 */
	private ThemeAdapter bgAdapter;
	private AppConfig settings;

	/** ---------- View ---------------- */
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
	@BindView(R.id.read_setting_tv_font)
	TextView mTvFont;
	@BindView(R.id.read_setting_tv_font_minus)
	ImageView mTvFontMinus;
	@BindView(R.id.read_setting_tv_font_plus)
	ImageView mTvFontPlus;
	@BindView(R.id.read_setting_cb_font_default)
	CheckBox mCbFontDefault;
	@BindView(R.id.read_setting_rg_page_mode)
	RadioGroup mRgPageMode;
	@BindView(R.id.read_setting_rv_bg)
	RecyclerView mRvBg;
	@BindView(R.id.read_setting_rb_simulation)
	RadioButton mRbSimulation;
	@BindView(R.id.read_setting_rb_cover)
	RadioButton mRbCover;
	@BindView(R.id.read_setting_rb_slide)
	RadioButton mRbSlide;
	@BindView(R.id.read_setting_rb_scroll)
	RadioButton mRbScroll;
	@BindView(R.id.read_setting_rb_none)
	RadioButton mRbNone;
	@BindView(R.id.tv_content_padding1)
	ImageView mTvContentPadding1;
	@BindView(R.id.tv_content_padding2)
	ImageView mTvContentPadding2;
	@BindView(R.id.tv_content_padding3)
	ImageView mTvContentPadding3;
	@BindView(R.id.tv_font_def)
	TextView mTvFontDef;
	@BindView(R.id.tv_font_hei)
	TextView mTvFontHei;
	@BindView(R.id.tv_font_regular)
	TextView mTvFontRegular;
	@BindView(R.id.tv_font_song)
	TextView mTvFontSong;
	@BindView(R.id.tv_portrait)
	TextView tvPortrait;
	@BindView(R.id.tv_landscape)
	TextView tvLandscape;

	/**
	 * Target for brightness changes and the activity that starts the more-settings screen for a
	 * result.
	 */
	private Activity activity;
	private ReadPageCallback callback;

	/** 最大字体 */
	private int maxFontSize = 70;
	/** 最小字体 */
	private int minFontSize = 40;
	/**
	 * Copied from AppConfig in loadSettings and read by initViews to draw the controls; apart from
	 * fontType, later clicks do not update these fields.
	 */
	private int brightness;
	private int fontSize;
	private boolean brightnessAuto;
	private boolean fontDefault;
	private PageMode pageMode;
	private PageStyle pageStyle;
	private int fontType;
	private int padding;

	/**
	 * The activity is also the dialog's context, and the dialog uses the ReadSettingDialog theme.
	 */
	public ReadSettingDialog(@NonNull Activity activity, ReadPageCallback callback) {
		super(activity, R.style.ReadSettingDialog);
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_read_setting);
		// Must come before any method below, since they all read the bound view fields.
		ButterKnife.bind(this);

		/** 设置Dialog显示的位置 */
		setupWindow();
		// Settings must be loaded before initViews reads them, and initViews must finish before
		// bindListeners, so the initial state sets no listener off.
		loadSettings();
		initViews();
		bindListeners();
	}

	/**
	 * 设置Dialog显示的位置
	 */
	private void setupWindow() {
		Window window = this.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Full screen width, height of the content, pinned to the bottom edge.
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		window.setAttributes(layoutParams);
	}

	private void loadSettings() {
		settings = AppConfig.getInstance();
		brightnessAuto = settings.isBrightnessAuto();
		brightness = settings.getBrightness();

		fontSize = settings.getTextSize();
		fontDefault = settings.isDefaultTextSize();

		pageMode = settings.getPageMode();
		pageStyle = settings.getPageStyle();

		padding = settings.getPadding();
		fontType = settings.getFontType();
	}

	private void initViews() {
		mSbBrightness.setProgress(brightness);
		// The font handlers parse this text back into a number, so it must hold a plain integer.
		mTvFont.setText(fontSize + "");
		mCbBrightnessAuto.setChecked(brightnessAuto);
		mCbFontDefault.setChecked(fontDefault);
		checkPageMode();
		updatePaddingState();
		initFontViews();
		initBgList();
	}

	private void initFontViews() {
		// The default entry keeps the label's own typeface; only its colour is set.
		applyTypeface(mTvFontDef, null, FONT_DEFAULT_TYPE);
		loadFont("fonts/SIMHEI.TTF", mTvFontHei, FONT_HEI_TYPE);
		loadFont("fonts/SIMKAI.TTF", mTvFontRegular, FONT_REGULAR_TYPE);
		loadFont("fonts/SIMSUN.TTC", mTvFontSong, FONT_SONG_TYPE);
	}

	private void loadFont(String assetPath, TextView textView, int type) {
		Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), assetPath);
		applyTypeface(textView, typeface, type);
	}

	private void updateFontColors() {
		setFontColor(mTvFontDef, FONT_DEFAULT_TYPE);
		setFontColor(mTvFontHei, FONT_HEI_TYPE);
		setFontColor(mTvFontRegular, FONT_REGULAR_TYPE);
		setFontColor(mTvFontSong, FONT_SONG_TYPE);
	}

	private void setFontColor(TextView textView, int type) {
		// The label whose code equals fontType is green; every other label is dark.
		textView.setTextColor(Color.parseColor(fontType == type ? "#5AC691" : "#181818"));
	}

	private void applyTypeface(TextView textView, Typeface typeface, int type) {
		setFontColor(textView, type);
		if (typeface != null) {
			textView.setTypeface(typeface);
		}
	}

	private void updatePaddingState() {
		// With no matching case, none of the three buttons gets a background here.
		switch (padding) {
			case PADDING_SMALL:
				setPaddingBackground(mTvContentPadding1, true);
				setPaddingBackground(mTvContentPadding2, false);
				setPaddingBackground(mTvContentPadding3, false);
				break;
			case PADDING_MEDIUM:
				setPaddingBackground(mTvContentPadding1, false);
				setPaddingBackground(mTvContentPadding2, true);
				setPaddingBackground(mTvContentPadding3, false);
				break;
			case PADDING_LARGE:
				setPaddingBackground(mTvContentPadding1, false);
				setPaddingBackground(mTvContentPadding2, false);
				setPaddingBackground(mTvContentPadding3, true);
				break;
		}
	}

	private void setPaddingBackground(ImageView imageView, boolean isSelect) {
		imageView.setBackground(getDrawable(isSelect ? R.drawable.ic_read_bg_green : R.drawable.ic_read_bg_gray));
	}

	/**
	 * 初始化背景状态
	 */
	private void initBgList() {
		// The list position of each drawable is later used as an index into PageStyle.values(), so
		// this order must follow the enum order.
		Drawable[] drawables = new Drawable[5];
		drawables[0] = getDrawable(R.drawable.ic_bg_cl0);
		drawables[1] = getDrawable(R.drawable.ic_bg_cl1);
		drawables[2] = getDrawable(R.drawable.ic_bg_cl2);
		drawables[3] = getDrawable(R.drawable.ic_bg_cl3);
		drawables[4] = getDrawable(R.drawable.ic_bg_cl4);
		bgAdapter = new ThemeAdapter();
		// Five columns for five items puts every swatch in a single row.
		mRvBg.setLayoutManager(new GridLayoutManager(getContext(), 5));
		mRvBg.setAdapter(bgAdapter);
		bgAdapter.replaceItems(Arrays.asList(drawables));
		//选中当前的背景
		bgAdapter.selectStyle(pageStyle);
	}

	/**
	 * 初始化翻页模式
	 */
	private void checkPageMode() {
		// A mode with no case here leaves every radio button unchecked.
		switch (pageMode) {
			case SIMULATION:
				mRbSimulation.setChecked(true);
				break;
			case COVER:
				mRbCover.setChecked(true);
				break;
			case SLIDE:
				mRbSlide.setChecked(true);
				break;
			case NONE:
				mRbNone.setChecked(true);
				break;
			case SCROLL:
				mRbScroll.setChecked(true);
				break;
			default:
				break;
		}
	}

	private Drawable getDrawable(int drawRes) {
		return ContextCompat.getDrawable(getContext(), drawRes);
	}

	private void bindListeners() {
		mIvBrightnessMinus.setOnClickListener(view -> onBrightnessMinusClick(view));

		mIvBrightnessPlus.setOnClickListener(view -> onBrightnessPlusClick(view));

		mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Brightness is applied only when the touch ends; dragging alone changes nothing.
				int progress = seekBar.getProgress();
				//取消自动调节
				if (mCbBrightnessAuto.isChecked()) {
					// Unchecking fires onBrightnessAutoChanged(false), which applies the bar's
					// value and saves auto as off before the lines below run.
					mCbBrightnessAuto.setChecked(false);
				}
				BrightnessUtils.setBrightness(activity, progress);
				AppConfig.getInstance().setBrightness(progress);
			}
		});

		mCbBrightnessAuto.setOnCheckedChangeListener((buttonView, isChecked) -> onBrightnessAutoChanged(buttonView, isChecked));

		mTvFontMinus.setOnClickListener(view -> onFontMinusClick(view));

		mTvFontPlus.setOnClickListener(view -> onFontPlusClick(view));

		mCbFontDefault.setOnCheckedChangeListener((buttonView, isChecked) -> onFontDefaultChanged(buttonView, isChecked));

		mRgPageMode.setOnCheckedChangeListener((group, checkedId) -> onPageModeChanged(group, checkedId));

		bgAdapter.setOnItemClickListener((view, pos) -> onBgSelected(view, pos));

		mTvMore.setOnClickListener(view -> onMoreClick(view));

		mTvContentPadding1.setOnClickListener(view -> onPadding1Click(view));

		mTvContentPadding2.setOnClickListener(view -> onPadding2Click(view));

		mTvContentPadding3.setOnClickListener(view -> onPadding3Click(view));

		mTvFontDef.setOnClickListener(view -> onFontDefaultClick(view));

		mTvFontRegular.setOnClickListener(view -> onFontRegularClick(view));

		mTvFontHei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setFontType(FONT_HEI_TYPE);
			}
		});

		mTvFontSong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setFontType(FONT_SONG_TYPE);
			}
		});

	}

	/**
	 * 亮度调节减少
	 */
	private void onBrightnessMinusClick(View view) {
		//取消自动调节
		if (mCbBrightnessAuto.isChecked()) {
			mCbBrightnessAuto.setChecked(false);
		}

		// Example: at progress 0 this gives -1 and returns, but the auto box above has already
		// been cleared.
		int progress = mSbBrightness.getProgress() - 1;
		if (progress < 0) {
			return;
		}
		mSbBrightness.setProgress(progress);
		BrightnessUtils.setBrightness(activity, progress);
		AppConfig.getInstance().setBrightness(progress);
	}

	/**
	 * 亮度增加
	 */
	private void onBrightnessPlusClick(View view) {
		//取消自动调节
		if (mCbBrightnessAuto.isChecked()) {
			mCbBrightnessAuto.setChecked(false);
		}

		int progress = mSbBrightness.getProgress() + 1;
		// At the bar's maximum the step is refused; as with minus, auto has already been turned
		// off.
		if (progress > mSbBrightness.getMax()) {
			return;
		}
		mSbBrightness.setProgress(progress);
		BrightnessUtils.setBrightness(activity, progress);
		AppConfig.getInstance().setBrightness(progress);
	}

	/**
	 * 亮度调节监听
	 */
	private void onBrightnessAutoChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			//获取屏幕的亮度
			BrightnessUtils.setBrightness(activity, BrightnessUtils.getScreenBrightness(activity));
		} else {
			//设置默认亮度为当前进度条亮度
			BrightnessUtils.setBrightness(activity, mSbBrightness.getProgress());
		}
		// Saved in both branches, after the brightness has been applied.
		AppConfig.getInstance().setBrightnessAuto(isChecked);
	}

	/**
	 * 字体大小减小
	 */
	private void onFontMinusClick(View view) {
		//设置默认为否
		if (mCbFontDefault.isChecked()) {
			mCbFontDefault.setChecked(false);
		}
		// The bound is checked before the step of 2, so a size can end below the minimum: 41
		// passes the check and becomes 39, while 40 returns unchanged.
		int fontSize = Integer.valueOf(mTvFont.getText().toString());
		if (fontSize <= minFontSize) {
			return;
		}
		fontSize -= 2;
		mTvFont.setText("" + fontSize);
		callback.setTextSize(fontSize);
	}

	/**
	 * 字体大小增加
	 */
	private void onFontPlusClick(View view) {
		//设置默认为否
		if (mCbFontDefault.isChecked()) {
			mCbFontDefault.setChecked(false);
		}
		int fontSize = Integer.valueOf(mTvFont.getText().toString());
		// Same pattern as minus: 69 passes the check and becomes 71; 70 returns unchanged.
		if (fontSize >= maxFontSize) {
			return;
		}
		fontSize += 2;
		mTvFont.setText("" + fontSize);
		callback.setTextSize(fontSize);
	}

	/**
	 * 默认字体大小选择监听
	 */
	private void onFontDefaultChanged(CompoundButton buttonView, boolean isChecked) {
		// Saved first, whatever the new state; this also runs when the font buttons uncheck the
		// box.
		AppConfig.getInstance().setDefaultTextSize(isChecked);
		if (isChecked) {
			// The displayed default is DEFAULT_FONT_SIZE converted to pixels, not 16 itself.
			// Unchecking the box changes no size.
			int fontSize = DensityUtils.spToPx(DEFAULT_FONT_SIZE);
			// This text is later parsed by the plus and minus handlers, so their steps start from
			// the pixel value.
			mTvFont.setText("" + fontSize);
			callback.setTextSize(fontSize);
		}
	}

	/**
	 * 翻页模式选择监听
	 */
	private void onPageModeChanged(RadioGroup group, int checkedId) {
		PageMode pageMode;
		// Maps the checked radio id to a mode; any other id falls back to SIMULATION.
		switch (checkedId) {
			case R.id.read_setting_rb_cover:
				pageMode = PageMode.COVER;
				break;
			case R.id.read_setting_rb_none:
				pageMode = PageMode.NONE;
				break;
			case R.id.read_setting_rb_scroll:
				pageMode = PageMode.SCROLL;
				break;
			case R.id.read_setting_rb_simulation:
				pageMode = PageMode.SIMULATION;
				break;
			case R.id.read_setting_rb_slide:
				pageMode = PageMode.SLIDE;
				break;
			default:
				pageMode = PageMode.SIMULATION;
				break;
		}
		callback.setPageMode(pageMode);
	}

	/**
	 * 背景图片选择监听
	 */
	private void onBgSelected(View view, int pos) {
		// pos indexes PageStyle.values() directly, which relies on the drawables in initBgList
		// following the enum order.
		callback.setPageStyle(PageStyle.values()[pos]);
	}

	/**
	 * 更多设置显示
	 */
	private void onMoreClick(View view) {
		Intent intent = new Intent(getContext(), MoreSettingActivity.class);
		// Request code 1; the result goes to the activity's onActivityResult, since the dialog
		// closes right after.
		activity.startActivityForResult(intent,1);
		//消失当前的Dialog
		dismiss();
	}

	/**
	 * The highlight is changed here directly; the padding field keeps its startup value.
	 */
	private void onPadding1Click(View view) {
		callback.setPadding(PADDING_SMALL);
		setPaddingBackground(mTvContentPadding1, true);
		setPaddingBackground(mTvContentPadding2, false);
		setPaddingBackground(mTvContentPadding3, false);
	}

	private void onPadding2Click(View view) {
		callback.setPadding(PADDING_MEDIUM);
		setPaddingBackground(mTvContentPadding1, false);
		setPaddingBackground(mTvContentPadding2, true);
		setPaddingBackground(mTvContentPadding3, false);
	}

	private void onPadding3Click(View view) {
		callback.setPadding(PADDING_LARGE);
		setPaddingBackground(mTvContentPadding1, false);
		setPaddingBackground(mTvContentPadding2, false);
		setPaddingBackground(mTvContentPadding3, true);
	}

	private void onFontDefaultClick(View view) {
		setFontType(FONT_DEFAULT_TYPE);
	}

	private void onFontRegularClick(View view) {
		setFontType(FONT_REGULAR_TYPE);
	}

	/**
	 * fontType is updated before the colours are redrawn, so the newly chosen label turns green,
	 * and then the callback applies the font.
	 */
	private void setFontType(int type) {
		fontType = type;
		updateFontColors();
		callback.setFontType(fontType);
	}

	/**
	 * 是不是自动调节亮度
	 */
	public boolean isBrightnessAuto() {
		// The view is null until onCreate binds it, so a dialog never shown reports false.
		if (mCbBrightnessAuto == null) {
			return false;
		}
		return mCbBrightnessAuto.isChecked();
	}

}
