// Stand-in for the shizhefei ViewPagerIndicator library (not served by any registry here): a plain coloured bar as wide as the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/** A bar of one colour, height pixels thick, spanning the whole selected tab. */
public class ColorBar implements ScrollBar {
    protected final Context context;
    private final int color;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.context = context;
        this.color = color;
        this.height = height;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth(int position, View tabView) {
        return tabView == null ? 0 : tabView.getWidth();
    }
}
