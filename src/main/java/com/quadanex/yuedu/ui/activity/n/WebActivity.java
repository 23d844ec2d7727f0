/*
 * Loads the single address passed through start into the layout's WebView, under a toolbar with an
 * up arrow and an empty title.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.BaseActivity;

/**
 * Shows one web page (the policy pages, help, a banner's link).
 */
public class WebActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";

    @BindView(R.id.wb)
    WebView webView;

    public static void start(Context context, String url) {
        // The address travels as the url extra, and initViews reads it back.
        context.startActivity(new Intent(context, WebActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        ActionBar actionBar = getSupportActionBar();
        // The up arrow uses the app's own left-arrow drawable, and the title is cleared so only
        // the page shows.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
        actionBar.setTitle("");
    }

    @Override
    protected void initViews() {
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
