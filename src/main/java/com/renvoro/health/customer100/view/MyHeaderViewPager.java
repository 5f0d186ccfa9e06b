package com.renvoro.health.customer100.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lzy.widget.HeaderViewPager;

/**
 * The app's header pager: a HeaderViewPager (a header that scrolls away above a scrollable
 * container, reporting the scroll through OnScrollListener) used where the code names its own
 * class, e.g. the search screen.
 */
public class MyHeaderViewPager extends HeaderViewPager
{
    public MyHeaderViewPager(Context context)
    {
        super(context);
    }

    public MyHeaderViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyHeaderViewPager(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
