/*
 * Comic reader list that takes every touch itself, lets RecyclerView scroll only after a real
 * drag, and reports taps in the middle of the view. onInterceptTouchEvent claims all events. The
 * down goes to RecyclerView and asks the listener whether to go on. Moves are forwarded once past
 * the touch slop. A still tap-up inside the cached centre rectangle calls onCenterTapped and does
 * not reach RecyclerView.
 */
package com.quadanex.yuedu.widget;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 漫画阅读View
 */
public class ComicView extends SwipeRecyclerView {

    //屏幕事件监听
    public interface ComicTouchListener {
        void onCenterTapped();
        /**
         * Returning false makes the view swallow the rest of the gesture.
         */
        boolean onTouchDown();
        void onTouchUp();
    }
    //按下了屏幕，这是一个事件的感知坐标
    private int downX = 0;
    private int downY = 0;
    //标记屏幕是否移动
    private boolean hasMoved = false;
    //是否处理后续触摸事件
    private boolean touchEnabled = true;
    //中间点击事件触发区域
    private RectF centerRect = null;
    /**
     * Zero until the first onSizeChanged, so a tap before then builds an empty rectangle that
     * contains no point.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    private Context context;
    //标记尺寸是否已确定
    private boolean sizeReady;
    //触摸的监听
    private ComicTouchListener touchListener;

    public ComicView(@NonNull Context context) {
        this(context,null);
    }

    public ComicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        sizeReady = true;
        // Drops the cached rectangle so the next tap-up rebuilds it for the new size.
        centerRect = null;
    }

    public void setTouchListener(ComicTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // After onTouchDown returned false, every event up to the next ACTION_DOWN is consumed
        // here.
        if (!touchEnabled && (e.getAction() != MotionEvent.ACTION_DOWN)) {
            return true;
        }
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Other actions, such as ACTION_CANCEL, match no case and are consumed without reaching
        // RecyclerView.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                hasMoved = false;
                //同时交给 RecyclerView 处理
                touchEnabled = touchListener == null || touchListener.onTouchDown();
                super.onTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE:
                final ViewConfiguration configuration = ViewConfiguration.get(getContext());
                int touchSlop = configuration.getScaledTouchSlop();
                // Latches until the next down: with a slop of 24 px, a 30 px drift on either axis
                // marks the gesture as moved.
                if (!hasMoved) {
                    hasMoved = Math.abs(downX - e.getX()) > touchSlop
                            || Math.abs(downY - e.getY()) > touchSlop;
                }
                // Moves within the slop are held back so a tap does not nudge the list.
                if (hasMoved) {
                    super.onTouchEvent(e);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!hasMoved) {
                    if (centerRect == null) {
                        // Built on the first tap-up after a size change. For a 1080x1920 view it
                        // spans 216,640 to 864,1280.
                        centerRect = new RectF(viewWidth / 5, viewHeight / 3, viewWidth * 4 / 5, viewHeight * 2 / 3);
                    }
                    //未移动且抬起时的坐标在中间区域内，则触发点击动作
                    if (centerRect.contains(x, y)) {
                        if (touchListener != null) {
                            touchListener.onCenterTapped();
                        }
                        // Skipping super keeps RecyclerView from seeing this up.
                        break;
                    }
                }
                super.onTouchEvent(e);
                break;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Because this view claims every event, item views never receive touches.
        return true;
    }

    private void init() {

    }
}
