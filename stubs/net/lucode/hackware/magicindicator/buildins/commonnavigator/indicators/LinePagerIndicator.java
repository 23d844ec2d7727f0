// Stand-in for MagicIndicator's LinePagerIndicator: a line under the selected title that slides
// with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is as wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    private int[] colors = {0xFFFFFFFF};
    private ViewGroup titleRow;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Distance from the bottom edge to the line. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** The line under title i takes colors[i % colors.length]. */
    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(ViewGroup titleRow, int position, float offset) {
        this.titleRow = titleRow;
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleRow == null || position < 0 || position >= titleRow.getChildCount()) return;
        View current = titleRow.getChildAt(position);
        View next = position + 1 < titleRow.getChildCount() ? titleRow.getChildAt(position + 1) : current;
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * offset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * offset;
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        float bottom = getHeight() - yOffset;
        // One colour per title, with no blend; the library's indicator fades between neighbouring
        // colours with ArgbEvaluator as offset grows.
        paint.setColor(colors[position % colors.length]);
        // Corners are always rounded by half the line height here, while the library uses a
        // separate round radius that defaults to 0.
        canvas.drawRoundRect(left, bottom - lineHeight, right, bottom, lineHeight / 2, lineHeight / 2, paint);
    }
}
