// Stand-in for the MagicIndicator library (not served by any registry here): one tab title of a CommonNavigator (implementations are Views).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** This title's page became the current page. */
    void onSelected(int index, int totalCount);

    /** Another page became the current page. */
    void onDeselected(int index, int totalCount);

    /** The pager is scrolling from this title's page to the next; leavePercent runs 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager is scrolling from the previous page to this title's page; enterPercent runs 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
