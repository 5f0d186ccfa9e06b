/*
 * A ViewPager that records which way the user is dragging, readable through isLeft() and
 * isRight(). The public listener field does this work, but the constructors do not register it, so
 * callers must add it as a page-change listener. Once added, the flags change only while a drag is
 * in progress and are cleared when the pager starts settling.
 */
package com.renvoro.health.customer100.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;

public class CompatRecyclerViewViewPager extends ViewPager
{
    private boolean left = false, right = false;
    private boolean isScrolling = false;
    private int lastValue = -1;

    public CompatRecyclerViewViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Custom drawing order is switched on, but getChildDrawingOrder returns i, so children
        // still draw in plain index order.
        setChildrenDrawingOrderEnabled(true);
    }
    public CompatRecyclerViewViewPager(Context context)
    {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i)
    {
        return i;
    }

    public boolean isLeft()
    {
        return left;
    }

    public boolean isRight()
    {
        return right;
    }


    public ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            if (isScrolling)
            {
                // For example, offsets of 120 then 90 pixels set right, and 90 then 120 set left.
                // lastValue starts at -1, so the first drag callback with an offset of 0 or more
                // counts as increasing.
                if (lastValue > positionOffsetPixels)
                {//递减，向右侧滑动
                    right = true;
                    left = false;
                } else if (lastValue < positionOffsetPixels)
                {//递增，向左侧滑动
                    right = false;
                    left = true;
                } else if (lastValue == positionOffsetPixels)
                {
                    right = left = false;
                }
            }
            Log.d("meityitianViewPager", "meityitianViewPager onPageScrolled last :arg2 ," + lastValue + ":" + positionOffsetPixels);
            // Updated on every callback, even when not dragging, so the first comparison in a drag
            // uses the last offset seen before it.
            lastValue = positionOffsetPixels;
        }

        @Override
        public void onPageSelected(int position)
        {
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
            // 1 and 2 are ViewPager's dragging and settling states; at idle (0) the flags keep
            // their last values.
            isScrolling = state == 1;// 拖动时为1，
            if (state == 2)
            {
                left = right = false;
            }
        }
    };
}
