// Stand-in for the MagicIndicator library (not served by any registry here): the mark drawn under the current tab of a CommonNavigator (implementations are Views).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the indicator's coordinates, by page index. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
