// Stand-in for the shizhefei ViewPagerIndicator library (not served by any registry here): the bar an indicator draws under its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** How the bar under the selected tab looks. */
public interface ScrollBar {

    int getColor();

    /** Thickness in pixels. */
    int getHeight();

    /** Width in pixels of the bar under the tab at position, whose view (as laid out) is tabView. */
    int getWidth(int position, View tabView);
}
