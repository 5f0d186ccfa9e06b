package com.renvoro.health.customer100.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that does not change pages by swiping; pages change only through setCurrentItem
 * (e.g. from its tab indicator).
 */
public class NoScrollViewPager extends ViewPager
{
    private boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context)
    {
        super(context);
    }

    public void setNoScroll(boolean noScroll)
    {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0)
    {
        if (noScroll)
            return false;
        return super.onTouchEvent(arg0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0)
    {
        if (noScroll)
            return false;
        return super.onInterceptTouchEvent(arg0);
    }
}
