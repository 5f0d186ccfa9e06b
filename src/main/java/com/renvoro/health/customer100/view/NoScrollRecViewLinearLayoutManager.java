package com.renvoro.health.customer100.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * A vertical LinearLayoutManager whose RecyclerView does not scroll by itself, for lists nested in
 * another scrolling view (the outer view scrolls, this list shows all its rows).
 */
public class NoScrollRecViewLinearLayoutManager extends LinearLayoutManager
{
    private boolean isScrollEnabled = false;

    public NoScrollRecViewLinearLayoutManager(Context context)
    {
        super(context);
    }

    public NoScrollRecViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public NoScrollRecViewLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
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
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally()
    {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
