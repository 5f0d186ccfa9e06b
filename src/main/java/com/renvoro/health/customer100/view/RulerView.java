package com.renvoro.health.customer100.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A horizontal ruler for picking a value: one tick per step between the minimum and maximum, a
 * long tick with its number every ten steps, the selected value under the fixed indicator line in
 * the middle. Dragging or flinging moves the ruler; it always settles on a tick and reports the
 * value it passes to the OnValueChangeListener. setValue places it without reporting.
 */
public class RulerView extends View
{
    /**
     * Hears the value under the indicator while the ruler moves.
     */
    public interface OnValueChangeListener
    {
        void onValueChange(float value);
    }

    private float mMinValue = 0f;
    private float mMaxValue = 100f;
    private float mPerValue = 1f;
    /** Number of steps between min and max. */
    private int mTotalSteps = 100;
    /** Step now under the indicator. */
    private int mSelectedStep = 0;

    /** Scroll offset in pixels: step i is under the indicator when mOffset == i * mStepSpace. */
    private float mOffset = 0;
    private float mStepSpace;
    private float mShortLine;
    private float mMiddleLine;
    private float mLongLine;
    private float mTextMargin;

    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mLastX;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;
    private OnValueChangeListener mListener;

    public RulerView(Context context)
    {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        mStepSpace = dp(8);
        mShortLine = dp(12);
        mMiddleLine = dp(18);
        mLongLine = dp(24);
        mTextMargin = dp(8);

        mLinePaint.setColor(0xFFBBBBBB);
        mLinePaint.setStrokeWidth(dp(1));
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndicatorPaint.setColor(0xFF2BC38B);
        mIndicatorPaint.setStrokeWidth(dp(3));
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private float dp(float value)
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnValueChangeListener(OnValueChangeListener listener)
    {
        mListener = listener;
    }

    /**
     * @param selectorValue the value shown under the indicator
     * @param minValue      the smallest value
     * @param maxValue      the largest value
     * @param per           the value of one step, e.g. 0.1f or 1
     */
    public void setValue(float selectorValue, float minValue, float maxValue, float per)
    {
        mMinValue = minValue;
        mMaxValue = maxValue;
        mPerValue = per;
        mTotalSteps = Math.max(0, Math.round((maxValue - minValue) / per));
        mScroller.forceFinished(true);
        mSelectedStep = clampStep(Math.round((selectorValue - minValue) / per));
        mOffset = mSelectedStep * mStepSpace;
        invalidate();
    }

    /**
     * The value now under the indicator.
     */
    public float getValue()
    {
        return valueOf(mSelectedStep);
    }

    private float valueOf(int step)
    {
        // Rounded to two decimals, so 501 steps of 0.1 read 50.1 and not 50.100002.
        return Math.round((mMinValue + step * mPerValue) * 100f) / 100f;
    }

    private int clampStep(int step)
    {
        return Math.max(0, Math.min(mTotalSteps, step));
    }

    private float maxOffset()
    {
        return mTotalSteps * mStepSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int height = (int) (getPaddingTop() + getPaddingBottom() + mLongLine + mTextMargin * 2 + mTextPaint.getTextSize());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        int firstStep = clampStep((int) ((mOffset - centerX) / mStepSpace) - 1);
        int lastStep = clampStep((int) ((mOffset + centerX) / mStepSpace) + 1);
        for (int step = firstStep; step <= lastStep; step++)
        {
            float x = centerX + step * mStepSpace - mOffset;
            float length;
            if (step % 10 == 0)
            {
                length = mLongLine;
                String text = formatValue(valueOf(step));
                canvas.drawText(text, x, top + mLongLine + mTextMargin + mTextPaint.getTextSize(), mTextPaint);
            } else if (step % 5 == 0)
            {
                length = mMiddleLine;
            } else
            {
                length = mShortLine;
            }
            canvas.drawLine(x, top, x, top + length, mLinePaint);
        }
        canvas.drawLine(centerX, top, centerX, top + mLongLine + dp(4), mIndicatorPaint);
    }

    private static String formatValue(float value)
    {
        if (value == (int) value)
            return String.valueOf((int) value);
        return String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled())
            return false;
        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastX = event.getX();
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX;
                mLastX = event.getX();
                moveTo(mOffset - dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity)
                {
                    mScroller.fling((int) mOffset, 0, -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    // The fling ends on a tick.
                    int finalStep = clampStep(Math.round(mScroller.getFinalX() / mStepSpace));
                    mScroller.setFinalX((int) (finalStep * mStepSpace));
                } else
                {
                    settle();
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Moves the ruler to the offset (kept inside the range) and reports a new step.
     */
    private void moveTo(float offset)
    {
        mOffset = Math.max(0, Math.min(maxOffset(), offset));
        int step = clampStep(Math.round(mOffset / mStepSpace));
        if (step != mSelectedStep)
        {
            mSelectedStep = step;
            if (mListener != null)
                mListener.onValueChange(getValue());
        }
        invalidate();
    }

    private void settle()
    {
        int target = (int) (mSelectedStep * mStepSpace);
        if (target != (int) mOffset)
            mScroller.startScroll((int) mOffset, 0, target - (int) mOffset, 0, 200);
    }

    @Override
    public void computeScroll()
    {
        if (mScroller.computeScrollOffset())
        {
            moveTo(mScroller.getCurrX());
            if (mScroller.isFinished())
                mOffset = mSelectedStep * mStepSpace;
        }
    }
}
