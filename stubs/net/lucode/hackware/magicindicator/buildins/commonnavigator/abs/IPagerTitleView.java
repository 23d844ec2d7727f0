// Stand-in for MagicIndicator's IPagerTitleView: a title in the CommonNavigator row (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface declares onSelected, onDeSelected, onEnter and onLeave callbacks instead
 * of this fraction setter.
 */
public interface IPagerTitleView {

    /** How far this title is selected: 1 when its page shows, 0 when another page does. */
    void setSelectedFraction(float fraction);
}
