/*
 * Supplies only its layout id. The refresh layout and list below are bound, but this class sets up
 * no adapter or data loading.
 */
package com.quadanex.yuedu.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.widget.RefreshLayout;

/**
 * A list screen whose binding holds a refresh layout around a list; nothing in the app starts it.
 */
public class OtherBillBookActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_rv_content)
    RecyclerView mRvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_bill_book;
    }
}
