/*
 * Shows the sex choice, saves the pick to the app settings, announces the change, then closes.
 */
package com.quadanex.yuedu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.PreferenceChangedEvent;
import com.quadanex.yuedu.model.prefs.AppConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the reader's sex: boy saves 1, girl 2, and the store follows the new choice.
 */
public class SexChooseDialog extends Dialog {
    ImageView mIvClose;
    Button mBtnBoy;
    Button mBtnGirl;

    public SexChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex_choose);
        ButterKnife.bind(this);
    }

    void onClick(View view) {
        // The close icon dismisses without saving; every other id saves, with 2 for any id but the
        // boy button.
        if (view.getId() != R.id.choose_iv_close) {
            AppConfig.getInstance().setGender(view.getId() == R.id.choose_btn_boy ? 1 : 2);
            // The event is posted after the save, so listeners that read AppConfig see the new
            // value.
            EventBus.getDefault().post(new PreferenceChangedEvent());
        }
        dismiss();
    }
}
