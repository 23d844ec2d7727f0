/*
 * Plain FrameLayout that has only the XML inflation constructor and adds no behavior of its own.
 */
package com.quadanex.yuedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a screen's content list (refresh_layout around refresh_rv_content).
 */
public class RefreshLayout extends FrameLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
