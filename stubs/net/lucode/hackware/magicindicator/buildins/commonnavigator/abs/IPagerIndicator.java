// Stand-in for MagicIndicator's IPagerIndicator: the mark drawn over the CommonNavigator's titles
// (a View laid over the title row).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * The library's version takes a pixel offset, not the title row.
 */
public interface IPagerIndicator {

    /** The pager shows page position, moved by offset (0..1) towards the next one. */
    void onPageScrolled(ViewGroup titleRow, int position, float offset);
}
