/*
 * Shows a background Drawable as a swatch. bindData hides the check mark every time, so
 * setSelectedItem has to be called after binding to mark the chosen swatch. Called earlier, the
 * next bind would hide it again.
 */
package com.quadanex.yuedu.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.adapter.BaseItemViewDelegate;

/**
 * Reader background swatch; the chosen one carries a check mark.
 */
public class ThemeHolder extends BaseItemViewDelegate<Drawable> {
    private ImageView themeView;
    private ImageView selectedView;

    @Override
    public void onViewHolderCreated() {
        themeView = findViewById(R.id.iv_theme);
        selectedView = findViewById(R.id.iv_selected);
    }

    @Override
    public void bindData(Drawable drawable, int position) {
        themeView.setImageDrawable(drawable);
        selectedView.setVisibility(View.GONE);
    }

    public void setSelectedItem() {
        selectedView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_read_theme;
    }
}
