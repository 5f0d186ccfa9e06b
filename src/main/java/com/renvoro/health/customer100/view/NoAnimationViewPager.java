package com.renvoro.health.customer100.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that neither swipes nor animates: setCurrentItem jumps straight to the page, so
 * pages change only from its tabs.
 */
public class NoAnimationViewPager extends ViewPager
{
    public NoAnimationViewPager(Context context)
    {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return false;
    }

    @Override
    public void setCurrentItem(int item)
    {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll)
    {
        super.setCurrentItem(item, false);
    }
}
