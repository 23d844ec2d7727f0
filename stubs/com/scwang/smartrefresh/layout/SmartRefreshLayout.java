// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh.layout): wraps
// one content view; pulling the content down from its top past the header's height and letting go
// starts a refresh, reported to the OnRefreshListener, until finishRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private RefreshHeader header;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Returns nothing here; the library's setRefreshHeader returns the layout for chaining.
     */
    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moveTo(offset);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        // Closes at once, while the library animates the header back out of view.
        refreshing = false;
        moveTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Follows a pull gesture; true while one is under way. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = content();
                if (!dragging && !refreshing && dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(Math.max(0, dy / 2));
                    if (header != null) header.onStateChanged(offset >= triggerHeight() ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= triggerHeight()) {
                        startRefresh();
                    } else {
                        moveTo(0);
                    }
                    return true;
                }
                break;
        }
        return dragging;
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(triggerHeight());
        if (header != null) header.onStateChanged(RefreshHeader.STATE_REFRESHING);
        if (listener != null) listener.onRefresh(this);
    }

    private float triggerHeight() {
        return header != null && header.getView().getHeight() > 0
                ? header.getView().getHeight() : 60 * getResources().getDisplayMetrics().density;
    }

    /** Shifts the content down by y, with the header just above it. */
    private void moveTo(float y) {
        // Jumps straight to y with no animation, unlike the library, which springs the content
        // back smoothly.
        offset = y;
        View content = content();
        if (content != null) content.setTranslationY(y);
        if (header != null) {
            View view = header.getView();
            view.setTranslationY(y - view.getHeight());
            view.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            if (y == 0) header.onStateChanged(RefreshHeader.STATE_PULL);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) return child;
        }
        return null;
    }
}
