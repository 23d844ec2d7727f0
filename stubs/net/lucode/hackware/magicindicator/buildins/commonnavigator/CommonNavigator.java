// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's titles with its indicator
// laid over them. In adjust mode the titles share the width; otherwise the row scrolls and keeps
// the current title at scrollPivotX of the width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private CommonNavigatorAdapter adapter;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private LinearLayout titleRow;
    private HorizontalScrollView scroller;
    private int position;
    private float offset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /**
     * Only stores the adapter; the library rebuilds the titles at once when already attached,
     * while here only build does so.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Asks the adapter for the titles and the indicator; MagicIndicator.setNavigator calls it. */
    public void build() {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        titleRow = new LinearLayout(context);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            titleRow.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout strip = new FrameLayout(context);
        strip.addView(titleRow, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator != null) strip.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (adjustMode) {
            scroller = null;
            addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(strip, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        onPageScrolled(position, 0);
    }

    public void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setSelectedFraction(i == position ? 1 - offset : i == position + 1 ? offset : 0);
        }
        // Hands the indicator the title row, whereas the library gives it precomputed title
        // positions and a pixel offset.
        if (indicator != null) indicator.onPageScrolled(titleRow, position, offset);
        scrollToCurrent();
    }

    /** Shows the selected page at once; the pager's later onPageScrolled calls take over. */
    public void onPageSelected(int position) {
        onPageScrolled(position, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollToCurrent();
    }

    private void scrollToCurrent() {
        if (scroller == null || position < 0 || position >= titleRow.getChildCount()) return;
        View current = titleRow.getChildAt(position);
        View next = position + 1 < titleRow.getChildCount() ? titleRow.getChildAt(position + 1) : current;
        float currentCenter = (current.getLeft() + current.getRight()) / 2f;
        float nextCenter = (next.getLeft() + next.getRight()) / 2f;
        float center = currentCenter + (nextCenter - currentCenter) * offset;
        scroller.scrollTo((int) (center - scroller.getWidth() * scrollPivotX), 0);
    }
}
