/*
 * Opens the fixed about screen through start. The toolbar gets a left arrow and an empty title,
 * and the lifecycle overrides only defer to BaseActivity.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.BaseActivity;

/**
 * About screen with fixed content. Everything shown comes from activity_new_about; the toolbar
 * gets a back arrow and no title.
 */
public class NewAboutActivity extends BaseActivity {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets any Context, not only an activity, launch this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewAboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Uses the reading screen's left arrow and sets an empty title string rather than
            // hiding the title.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }
    }
    /**
     * These overrides add no behavior of their own; the base class does all the work.
     */
    @Override
    protected void initWidgets() {
        super.initWidgets();
    }
    @Override
    protected void bindListeners() {
        super.bindListeners();
    }
    @Override
    protected void loadData() {
        super.loadData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_about;
    }
}
