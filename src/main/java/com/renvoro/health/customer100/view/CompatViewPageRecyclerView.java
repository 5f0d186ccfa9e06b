/*
 * A RecyclerView that keeps its parent from intercepting its touch events and draws itself through
 * an off-screen bitmap. Every dispatched event asks the parent to disallow interception, so drags
 * inside this list stay with it. Drawing goes into mDrawBitmap through mCanvas, which initMyCanvas
 * creates together, called from onMeasure or draw. The finished bitmap is then copied onto the
 * real canvas at the view's origin.
 */
package com.renvoro.health.customer100.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class CompatViewPageRecyclerView extends RecyclerView
{
    public static final String TAG = "CompatViewPageRV";

    public CompatViewPageRecyclerView(Context context)
    {
        super(context);
    }

    public CompatViewPageRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CompatViewPageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Sent on every event, including ACTION_DOWN, and needs the view attached so that
        // getParent() is non-null.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    private Canvas mCanvas;
    private Bitmap mDrawBitmap;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        super.onMeasure(widthSpec, heightSpec);
        // The off-screen bitmap is created at the first nonzero size, and again in draw() when the
        // view size no longer matches it.
        if (mCanvas == null
            && getWidth() != 0 && getHeight() != 0)
        {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>>W:" + getWidth() + " H:" + getHeight());
            initMyCanvas();
        }
    }

    @Override
    public void draw(Canvas c)
    {
        // Reuses the bitmap only while it matches the current view size; otherwise the else branch
        // rebuilds it first.
        if (mCanvas != null
            && mDrawBitmap.getWidth() == getWidth() && mDrawBitmap.getHeight() == getHeight())
        {
            // CLEAR resets every pixel to transparent, so the previous frame does not show through
            // areas this frame leaves undrawn.
            mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            super.draw(mCanvas);
            c.drawBitmap(mDrawBitmap, 0, 0, null);
        }
        else
        {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>>mCanvas is null!");
            initMyCanvas();
            super.draw(mCanvas);
            c.drawBitmap(mDrawBitmap, 0, 0, null);
        }
    }

    private void initMyCanvas()
    {
        if (mDrawBitmap != null)
        {
            // Recycling frees the old bitmap's pixel memory before the replacement is allocated.
            mDrawBitmap.recycle();
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 view needs 8,294,400 bytes. mCanvas is
        // rebound next so both fields refer to the same bitmap.
        mDrawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mDrawBitmap);
    }
}
