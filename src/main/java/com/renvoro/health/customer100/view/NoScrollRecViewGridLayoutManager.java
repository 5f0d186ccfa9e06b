/*
 * Wraps GridLayoutManager with a switch that, while off, reports that neither direction can
 * scroll, so the RecyclerView ignores scroll gestures and an enclosing scrolling view gets them;
 * setScrollEnabled(true) restores the inherited answers.
 */
package com.renvoro.health.customer100.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * A GridLayoutManager whose RecyclerView does not scroll by itself, for grids nested in another
 * scrolling view.
 */
public class NoScrollRecViewGridLayoutManager extends GridLayoutManager
{
    /**
     * Starts false, so a new manager blocks scrolling until setScrollEnabled(true) is called.
     */
    private boolean isScrollEnabled = false;

    public NoScrollRecViewGridLayoutManager(Context context, int spanCount)
    {
        super(context, spanCount);
    }

    public NoScrollRecViewGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout)
    {
        super(context, spanCount, orientation, reverseLayout);
    }

    public NoScrollRecViewGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag)
    {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically()
    {
        // Both the flag and the orientation must allow it, so even with the flag on a vertical
        // grid can't scroll horizontally.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally()
    {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
