/*
 * Runs the start-up of every screen as a fixed chain of empty hooks, and releases what the screen
 * holds when it is destroyed. onCreate sets the content view, binds fields with ButterKnife, hands
 * over the intent extras, then walks the hooks so each step sees what the earlier ones set up. A
 * subclass fills only the hooks it needs. Requests registered through addDisposable share one
 * composite, which onDestroy cancels before the field bindings are cleared.
 */
package com.quadanex.yuedu.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.quadanex.yuedu.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. The screens override one of several names for each step; onCreate calls
 * each name once, in this order: layout, bind, arguments and data, toolbar, views, listeners,
 * data that needs the views, after-views, load.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Owns every request a screen registers; once it is disposed in onDestroy, any disposable
     * added later is disposed straight away instead of being held.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onCreate; onDestroy checks it for null in case onCreate never reached the bind step.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // getLayoutId falls back to getLayoutResId, so a screen may override either one;
        // getContentId is asked only when both give 0.
        setContentView(layoutId != 0 ? layoutId : getContentId());
        // Binding must follow setContentView, because the bound views are looked up in the content
        // just set.
        unbinder = ButterKnife.bind(this);
        // Null when the screen was started without extras, so readArguments must allow for null.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        readArguments(extras);
        initSettings(savedInstanceState);
        initData(savedInstanceState);
        setupData(savedInstanceState);
        readIntentExtras(savedInstanceState);
        readExtras(savedInstanceState);
        parseIntent(savedInstanceState);
        // The toolbar hooks run only when the layout has a view with id toolbar, and they run
        // after setSupportActionBar so they can already use the action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setupToolbar(toolbar);
            initToolbar(toolbar);
            setUpToolbar(toolbar);
        }
        applyMode();
        initView();
        initViews();
        initViews(savedInstanceState);
        initWidget();
        initWidgets();
        initOther();
        initListeners();
        initClick();
        bindListeners();
        setListeners();
        // This no-argument initData, unlike initData(Bundle) above, runs after the views and
        // listeners exist.
        initData();
        afterInitView();
        onViewReady();
        loadData();
        processLogic();
        onInitialize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStartPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumePage();
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before the unbind, so no late result reaches a view field that is
        // about to be cleared.
        disposables.dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void setStatusBarColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getContentId() {
        return 0;
    }

    protected void readArguments(Bundle extras) {
    }

    protected void initSettings(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void setupData(Bundle savedInstanceState) {
    }

    protected void readIntentExtras(Bundle savedInstanceState) {
    }

    protected void readExtras(Bundle savedInstanceState) {
    }

    protected void parseIntent(Bundle savedInstanceState) {
    }

    protected void setupToolbar(Toolbar toolbar) {
    }

    protected void initToolbar(Toolbar toolbar) {
    }

    protected void setUpToolbar(Toolbar toolbar) {
    }

    protected void applyMode() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initWidgets() {
    }

    protected void initOther() {
    }

    protected void initListeners() {
    }

    protected void initClick() {
    }

    protected void bindListeners() {
    }

    protected void setListeners() {
    }

    protected void initData() {
    }

    protected void afterInitView() {
    }

    protected void onViewReady() {
    }

    protected void loadData() {
    }

    protected void processLogic() {
    }

    protected void onInitialize() {
    }

    protected void onStartPage() {
    }

    protected void onResumePage() {
    }
}
