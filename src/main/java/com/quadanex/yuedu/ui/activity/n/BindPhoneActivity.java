/*
 * Started through startForResult, and the caller reads the number from the result Intent when the
 * result code is RESULT_OK. Leaving another way, such as Back, sets no result, so the caller
 * receives RESULT_CANCELED with no extra.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.ToastUtils;

/**
 * Asks for the phone number to bind to a third-party login and hands it back as extra "phone".
 */
public class BindPhoneActivity extends BaseActivity {

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
        actionBar.setTitle("");
    }

    @Override
    protected void initListeners() {
        EditText etPhone = findViewById(R.id.et_phone);
        // Only emptiness is checked, so any non-empty text, including spaces or letters, is
        // returned as the phone number.
        findViewById(R.id.bt_bind).setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("phone", phone));
            finish();
        });
    }
}
