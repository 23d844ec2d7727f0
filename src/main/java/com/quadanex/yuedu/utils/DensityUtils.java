/*
 * Converts dp and sp to whole pixels and reads the display height.
 */
package com.quadanex.yuedu.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    /** dp to pixels, rounded, on the screen's density. */
    public static int dpToPx(int dp) {
        // Uses the system's display metrics, so no context is needed: 16 dp at density 2.0 gives
        // 32 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** sp to pixels, rounded, on the screen's font scale. */
    public static int spToPx(int sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
