/*
 * getItemOffsets reserves a gap after each item, below it or to its right, that is exactly the
 * drawable's intrinsic size. onDraw then paints the drawable into that gap for every child
 * currently on screen. Both use isLast, so the last adapter item, or every item when no adapter is
 * set, gets neither space nor divider. setOrientation admits only the two constants, so the two
 * branches in onDraw and getItemOffsets cover every case.
 */
package com.renvoro.health.customer100.utils.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider from a drawable resource (e.g. an inset shape) between the items of a linear
 * list, horizontally between rows in VERTICAL_LIST and vertically between columns in
 * HORIZONTAL_LIST. No divider follows the last item. The drawable's intrinsic height (or width)
 * is the divider's size.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private Drawable mDivider;
    private int mOrientation;

    /**
     * @param orientation VERTICAL_LIST (1, LinearLayoutManager.VERTICAL) or HORIZONTAL_LIST (0)
     * @param drawableRes the divider
     */
    public CustomDividerItemDecoration(Context context, int orientation, @DrawableRes int drawableRes) {
        // Resolved once here. An unknown resource id throws at construction, not on the first
        // draw.
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 pass; any other value throws, leaving the previous orientation unchanged.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL_LIST draws columns, and setOrientation guarantees
        // that can only be HORIZONTAL_LIST.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the list's inner width without its padding, so it lines up with padded
        // content.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so items off screen draw nothing.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows translationY, so dividers move
            // with animating rows. For example, bottom 200, margin 8, translation 0 and intrinsic
            // height 2 give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors the vertical case along x. For example, right 300, margin 4 and intrinsic
            // width 2 give bounds from 304 to 306.
            final int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    private boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // getChildAdapterPosition can return NO_POSITION (-1) for a child that is being removed.
        // That equals the last index only when the adapter has zero items.
        int position = parent.getChildAdapterPosition(child);
        // With no adapter, every child counts as last, so no offsets or dividers appear.
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, view)) {
            // A zero offset for the last item keeps the list from gaining trailing space after it.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL_LIST) {
            // The offset must match the height that drawVertical paints, or the divider would
            // overlap the next row or leave a blank strip.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
