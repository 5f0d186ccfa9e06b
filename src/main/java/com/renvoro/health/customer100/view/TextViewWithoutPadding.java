package com.renvoro.health.customer100.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A single-line TextView measured and drawn tight around its glyphs: the font's extra space above
 * and below the text is dropped, so a large number (e.g. a score) lines up with what surrounds
 * it.
 */
public class TextViewWithoutPadding extends AppCompatTextView
{
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    public TextViewWithoutPadding(Context context)
    {
        super(context);
    }

    public TextViewWithoutPadding(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextViewWithoutPadding(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        final String text = calculateTextParams();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getCurrentTextColor());
        // The glyphs' bounds start at the baseline's left (left) and reach up to top (negative).
        canvas.drawText(text, getPaddingLeft() - mBounds.left, getPaddingTop() - mBounds.top, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateTextParams();
        setMeasuredDimension(resolveSize(mBounds.width() + 1 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mBounds.height() + 1 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private String calculateTextParams()
    {
        final String text = getText().toString();
        final int textLength = text.length();
        mPaint.setTextSize(getTextSize());
        mPaint.setTypeface(getTypeface());
        mPaint.getTextBounds(text, 0, textLength, mBounds);
        if (textLength == 0)
        {
            mBounds.right = mBounds.left;
        }
        return text;
    }
}
