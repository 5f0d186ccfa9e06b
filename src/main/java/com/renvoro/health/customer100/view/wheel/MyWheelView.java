/*
 * Draws a vertical list of strings as a wheel, positioned by a single pixel offset, mOffset, that
 * dragging, flinging and settling all change. onTouchEvent moves mOffset directly during a drag.
 * On release it gives the Scroller either a fling snapped to a row or a short settle scroll, and
 * computeScroll copies the Scroller's position back into mOffset on each frame. The row height
 * comes from the text size, and the selected index is worked out from mOffset by rounding, so
 * getCenterIndex and getCenterItem give an answer at any time, even in the middle of a scroll.
 */
package com.renvoro.health.customer100.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple text wheel: the items added with addData are drawn one under another, the item in the
 * middle is the selected one (drawn larger and dark, with lines above and below it), dragging or
 * flinging moves the list and it always settles on an item.
 */
public class MyWheelView extends View
{
    /** Items shown at once: the centre one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Items in the order they were added; index i sits in the centre at offset i * item height.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Pixels; it sets the row height as well as the centre item's text size.
     */
    private int mTextSize = 40;
    private int mCenterColor = 0xFF333333;
    private int mOtherColor = 0xFFAAAAAA;
    private int mLineColor = 0xFFDDDDDD;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint();

    /** Scroll offset in pixels: item i sits in the centre when mOffset == i * itemHeight. */
    private int mOffset = 0;
    private float mLastY;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;

    public MyWheelView(Context context)
    {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(2);
    }

    public void addData(String data)
    {
        // A new item lengthens getMaxOffset, so later drags can reach it; the current offset stays
        // as it is.
        mData.add(data);
        requestLayout();
        invalidate();
    }

    /**
     * Text size of the centre item in pixels; the others are drawn at 3/4 of it.
     */
    public void setTextSize(int size)
    {
        mTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setCenterItem(int index)
    {
        // With no items there is nothing to centre, so the offset is left alone.
        if (mData.isEmpty())
            return;
        // Out-of-range indices are clamped, so 9 with 4 items selects index 3.
        index = Math.max(0, Math.min(index, mData.size() - 1));
        // Stops any running fling or settle so it can't carry the wheel away from the chosen item.
        mScroller.forceFinished(true);
        mOffset = index * getItemHeight();
        invalidate();
    }

    public int getCenterIndex()
    {
        if (mData.isEmpty())
            return -1;
        int itemHeight = getItemHeight();
        // The nearest row to the offset: with itemHeight 72, mOffset 100 gives round(1.39) = 1.
        int index = Math.round(mOffset * 1f / itemHeight);
        return Math.max(0, Math.min(index, mData.size() - 1));
    }

    /**
     * The selected (centre) item, or null when the wheel has no items.
     */
    public String getCenterItem()
    {
        int index = getCenterIndex();
        return index < 0 ? null : mData.get(index);
    }

    private int getItemHeight()
    {
        // The default size of 40 gives 72 px rows.
        return (int) (mTextSize * 1.8f);
    }

    private int getMaxOffset()
    {
        // Zero for one item or none, so then the wheel can't scroll.
        return Math.max(0, (mData.size() - 1) * getItemHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Five rows tall: at size 40 that is 360 px plus padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        for (int i = 0; i < mData.size(); i++)
        {
            // Row i moves up as mOffset grows, and sits exactly on centerY when mOffset == i *
            // itemHeight.
            float itemCenterY = centerY + i * itemHeight - mOffset;
            // Rows more than one row beyond either edge are skipped.
            if (itemCenterY < -itemHeight || itemCenterY > getHeight() + itemHeight)
                continue;
            // Items shrink and fade the further they are from the centre.
            float distance = Math.min(1f, Math.abs(itemCenterY - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            // Only a row within half a row of the centre gets the dark colour, so at most one row
            // has it at a time.
            boolean center = Math.abs(itemCenterY - centerY) < itemHeight / 2f;
            // distance runs from 0 to 1 across 2.5 rows, so text shrinks to 75% and alpha falls to
            // 40%; one row away (distance 0.4, size 40) gives size 36 and alpha 193.
            mPaint.setTextSize(mTextSize * (1f - distance * 0.25f));
            mPaint.setColor(center ? mCenterColor : mOtherColor);
            mPaint.setAlpha((int) (255 * (1f - distance * 0.6f)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative, so taking off half of ascent + descent moves the baseline down
            // and centres the glyphs on itemCenterY.
            float baseline = itemCenterY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mData.get(i), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Stops a scrolling parent from taking the gesture away while the wheel is being
                // dragged.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                // The list follows the finger: moving down by 10 px lowers mOffset by 10 px and
                // brings earlier items into view, kept within 0..getMaxOffset.
                mOffset = Math.max(0, Math.min(getMaxOffset(), (int) (mOffset - dy)));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity)
                {
                    // The velocity is negated because a downward fling (positive y velocity) has
                    // to lower the offset.
                    mScroller.fling(0, mOffset, 0, -velocity, 0, 0, 0, getMaxOffset());
                    // Ends the fling on an item.
                    int itemHeight = getItemHeight();
                    // Snaps the end to a row: with itemHeight 72, an end of 250 becomes
                    // round(3.47) * 72 = 216, then it is clamped to the range.
                    int finalY = Math.round(mScroller.getFinalY() * 1f / itemHeight) * itemHeight;
                    mScroller.setFinalY(Math.max(0, Math.min(getMaxOffset(), finalY)));
                } else
                {
                    // A slow release animates from where the drag stopped to the nearest row.
                    settle();
                }
                invalidate();
                break;
        }
        return true;
    }

    private void settle()
    {
        // Math.max turns the -1 that an empty list gives into a target of 0.
        int target = Math.max(0, getCenterIndex()) * getItemHeight();
        if (target != mOffset)
            mScroller.startScroll(0, mOffset, 0, target - mOffset, 200);
    }

    @Override
    public void computeScroll()
    {
        // True while a fling or settle runs; each frame copies the position and redraws, and the
        // redraw calls computeScroll again until the Scroller finishes.
        if (mScroller.computeScrollOffset())
        {
            mOffset = mScroller.getCurrY();
            invalidate();
        }
    }
}
