/*
 * Measures a wrap_content vertical RecyclerView by taking every adapter row from the recycler and
 * measuring it with its own layout params. It sums the row heights and vertical margins onto the
 * vertical padding, then hands each row back for reuse. Exact heights and non-vertical
 * orientations use the inherited measure.
 */
package com.renvoro.health.customer100.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical LinearLayoutManager that sizes a wrap_content RecyclerView to the total height of its
 * rows (measured one by one), so the list shows fully inside a scrolling parent. An exact height
 * from the parent is kept as it is.
 */
public class AutoLinearLayoutManager extends LinearLayoutManager
{
    public AutoLinearLayoutManager(Context context)
    {
        super(context);
    }

    public AutoLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public AutoLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isAutoMeasureEnabled()
    {
        // Returning false makes RecyclerView call the onMeasure below instead of running its own
        // layout-based measuring.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
    {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // An exact height needs no content measuring, and the summing below only stacks rows
        // vertically.
        if (heightMode == View.MeasureSpec.EXACTLY || getOrientation() != VERTICAL)
        {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int height = getPaddingTop() + getPaddingBottom();
        int width = 0;
        // Every adapter row is measured, not only the ones on screen, so the cost grows with the
        // item count.
        int count = state.getItemCount();
        for (int i = 0; i < count; i++)
        {
            View view;
            try
            {
                view = recycler.getViewForPosition(i);
            } catch (IndexOutOfBoundsException e)
            {
                // If the recycler has no view for a position, measuring stops and the height
                // covers only the rows reached so far.
                break;
            }
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The width is limited by the RecyclerView's own spec less its horizontal padding, so
            // rows wrap text as they will when laid out.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            // An UNSPECIFIED parent lets a wrap_content row take its natural height, while a fixed
            // p.height still becomes EXACTLY.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, p.height);
            view.measure(childWidthSpec, childHeightSpec);
            height += view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            width = Math.max(width, view.getMeasuredWidth() + p.leftMargin + p.rightMargin);
            // The view goes back to the recycler so the following layout pass can reuse it.
            recycler.recycleView(view);
        }
        // Rows totalling 900 px under AT_MOST 600 give 600, while UNSPECIFIED keeps 900.
        if (heightMode == View.MeasureSpec.AT_MOST)
            height = Math.min(height, heightSize);
        // Under EXACTLY or AT_MOST the width is the spec size, not the widest row; only
        // UNSPECIFIED keeps the measured maximum.
        if (widthMode != View.MeasureSpec.UNSPECIFIED)
            width = widthSize;
        setMeasuredDimension(width, height);
    }
}
