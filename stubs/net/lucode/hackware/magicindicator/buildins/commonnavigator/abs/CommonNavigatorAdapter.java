// Stand-in for the MagicIndicator library (not served by any registry here): supplies a CommonNavigator's tab count, title views and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The title view for the tab at index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator view, a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
