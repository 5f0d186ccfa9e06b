// Stand-in for the lzy HeaderViewPager library (not served by any registry here): tracks the scrollable view of the current page and tells whether it is scrolled to its top.
package com.lzy.widget;

import android.view.View;

/** Knows the current page's scrollable view (a list) so the header logic can consult and move it. */
public class HeaderScrollHelper {

    /** A page whose scrollable view scrolls on after the header is gone. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    private View scrollableView() {
        return container == null ? null : container.getScrollableView();
    }

    /** True when the page's view cannot scroll further up (or there is none). */
    public boolean isTop() {
        View view = scrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    /** Scrolls the page's view by dy pixels (positive: content moves up). */
    public void scrollBy(int dy) {
        View view = scrollableView();
        if (view != null) {
            view.scrollBy(0, dy);
        }
    }
}
