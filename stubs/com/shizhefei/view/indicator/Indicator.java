// Stand-in for the shizhefei ViewPagerIndicator library (not served by any registry here): the contract of a row of tabs that marks one as selected.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/** A row of tab views built from an {@link IndicatorAdapter}, with one tab selected. */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    /** The view the adapter made for this tab, or null when there is no such tab. */
    View getItemView(int position);

    int getCurrentItem();

    void setCurrentItem(int position, boolean animate);

    /** Told when the user taps a tab (null: tabs do not react to taps). */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** Restyles each tab as the selection moves (e.g. text colours). */
    void setOnTransitionListener(OnTransitionListener listener);

    /** The bar drawn under the selected tab. */
    void setScrollBar(ScrollBar scrollBar);

    /** Follows a pager being dragged: positionOffset of the way from position to position + 1. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        /** selectPercent: 1 for the selected tab, 0 for the others, in between while dragging. */
        void onTransition(View view, int position, float selectPercent);
    }

    /** Makes the tab views. */
    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}
