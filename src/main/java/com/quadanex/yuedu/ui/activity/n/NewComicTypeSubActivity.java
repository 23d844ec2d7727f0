/*
 * Hosts one NewBookTypeSubFragment for a chosen category, under a title. start packs a category id
 * and title into the intent, and parseIntent reads them back. initViews shows the title, and
 * loadData places the fragment in fl_content with the id as its "id" argument and 0 as "sub_id".
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.ui.fragment.n.NewBookTypeSubFragment;

public class NewComicTypeSubActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start and parseIntent. Both sides must use these same strings.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CLAZZ_ID = "clazz_id";
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;
    private int clazzId;

    public static void start(Context context, int clazzId, String title) {
        Intent intent = new Intent(context, NewComicTypeSubActivity.class);
        intent.putExtra(EXTRA_CLAZZ_ID, clazzId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_comic_type_sub;
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        super.parseIntent(bundle);
        // A missing id falls back to 0, which is then passed to the fragment unchanged.
        clazzId = getIntent().getIntExtra(EXTRA_CLAZZ_ID, 0);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            // The action bar title is blanked because the layout's tvTitle shows the category
            // title.
            actionBar.setTitle("");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing title extra leaves title null, which shows as empty text.
        tvTitle.setText(title);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The fragment takes its category from the "id" and "sub_id" argument keys set below.
        NewBookTypeSubFragment subFragment = new NewBookTypeSubFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("id", clazzId);
        // sub_id is always 0 here.
        arguments.putInt("sub_id", 0);
        subFragment.setArguments(arguments);
        // replace swaps out whatever fragment fl_content already holds, so each load leaves only
        // one fragment there.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, subFragment)
                .commit();
    }
}
