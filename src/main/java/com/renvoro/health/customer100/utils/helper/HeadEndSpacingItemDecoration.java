/*
 * Supplies per-item offsets for a RecyclerView laid out as a list or grid. It splits one fixed gap
 * across the columns, or across the rows in horizontal mode. The adapter's first item gets its own
 * leading gap and its last item its own trailing gap. The constructor fixes the span count, the
 * gap sizes and the orientation. On every layout pass, getItemOffsets reads the child's adapter
 * position and the adapter's item count to pick one of three cases.
 */
package com.renvoro.health.customer100.utils.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeadEndSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headSpacing = 0;
    private int endSpacing = 0;

    private int mOrientation;
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    /**
     * spanCount must be nonzero because it is used as both divisor and modulus. includeEdge set to
     * true makes the constructor throw UnsupportedOperationException after the fields are
     * assigned, so only the non-edge layout can be built.
     */
    public HeadEndSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge,
                int headSpacing, int endSpacing, boolean isVertical) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headSpacing = headSpacing;
        this.endSpacing = endSpacing;
        if (isVertical)
            mOrientation = VERTICAL_LIST;
        else
            mOrientation = HORIZONTAL_LIST;
        if (includeEdge)
            throw new UnsupportedOperationException("un implementation includeEdge is true!");
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getAdapter() must be non-null here. With a single item, position 0 also equals
        // endPosition, but the head case is tested first, so that item gets headSpacing and no
        // endSpacing.
        int itemCount = parent.getAdapter().getItemCount();
        int endPosition = itemCount -1;
        if (mOrientation == VERTICAL_LIST){ // 垂直模式
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;// item column
            if (includeEdge) {
                outRect.left = spacing - spacing * column / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Only adapter position 0 gets headSpacing on top, because that assignment comes
                // last; the other items of a grid's first row get spacing like middle items.
                if (position == 0){
                    outRect.top = spacing;
                    // Left and right split spacing so that the touching edges of neighbours add up
                    // to spacing: with spacing 12 and spanCount 3, columns 0, 1 and 2 get left 0,
                    // 4, 8 and right 8, 4, 0.
                    outRect.left = spacing * column / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                    outRect.top = headSpacing;
                }
                // 最后一项
                else if (position == endPosition){
                    outRect.top = spacing;
                    outRect.left = spacing * column / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                    outRect.bottom = endSpacing;
                }
                else{
                    outRect.top = spacing;
                    outRect.left = spacing * column / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                    outRect.top = spacing;
                }
            }
        }else{ // 水平模式,此时column其实为row
            // Here column is the row within the span, so the same split goes on top and bottom,
            // and the leading and trailing gaps move to left and right.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;// item column

            if (position == 0){
                outRect.top = spacing * column / spanCount;
                outRect.bottom = spacing - (column + 1) * spacing / spanCount;
                outRect.left = spacing;
                // The left offset ends as headSpacing because it is assigned last.
                outRect.left = headSpacing;
            }
            // 最后一项
            else if (position == endPosition){
                outRect.top = spacing * column / spanCount;
                outRect.bottom = spacing - (column + 1) * spacing / spanCount;
                outRect.right = spacing;
                // The right offset ends as endSpacing, while left gets spacing like a middle item.
                outRect.right = endSpacing;
                outRect.left = spacing;
            }
            else{
                outRect.top = spacing * column / spanCount;
                outRect.bottom = spacing - (column + 1) * spacing / spanCount;
                outRect.left = spacing;
            }
        }
    }
}
