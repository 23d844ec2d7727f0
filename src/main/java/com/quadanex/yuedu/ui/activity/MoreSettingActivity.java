/*
 * Declares only the layout and the six views bound from it. This class itself reads no stored
 * setting into the switches or the spinner and attaches no listeners to them.
 */
package com.quadanex.yuedu.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.BaseActivity;

/**
 * The readers' "more settings" page, opened from both setting dialogs: volume-key paging, full
 * screen and the convert type.
 */
public class MoreSettingActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields, so they must stay non-private and non-static, and each id
     * must exist in activity_more_setting.
     */
    @BindView(R.id.more_setting_rl_volume)
    RelativeLayout mRlVolume;
    @BindView(R.id.more_setting_sc_volume)
    SwitchCompat mScVolume;
    @BindView(R.id.more_setting_rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.more_setting_sc_full_screen)
    SwitchCompat mScFullScreen;
    @BindView(R.id.more_setting_rl_convert_type)
    RelativeLayout mRlConvertType;
    @BindView(R.id.more_setting_sc_convert_type)
    Spinner mScConvertType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }
}
