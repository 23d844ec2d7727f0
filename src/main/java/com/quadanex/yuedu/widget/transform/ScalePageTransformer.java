/*
 * Scales each page by its distance from the centre: 1 at position 0, falling linearly to 0.85 one
 * page away, and held there beyond.
 */
package com.quadanex.yuedu.widget.transform;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the pages beside the current one, so the banner's centre page stands out.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Example: position 0.5 gives 1 - 0.5 × 0.15 = 0.925. Position -2 gives 0.7, which max
        // raises to 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
