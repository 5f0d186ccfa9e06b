package online.bellenex;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring that shows a progress value from 0 to 100: a full background circle with the progress
 * arc drawn over it clockwise from 12 o'clock.
 * <p>
 * XML attributes (R.styleable.CircleProgressBar): progress_value, progress_color,
 * background_color, progress_width and background_width. The widths default to
 * R.dimen.default_stroke_width and R.dimen.default_background_stroke_width.
 */
public class CircleProgressBar extends View {

    private static final int MAX = 100;
    private static final long ANIMATION_DURATION = 1500;

    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#15a4cc");
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#e6e6e6");

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    /**
     * Drawn value; a float so the animation moves smoothly between whole values.
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private int mAnimationTarget;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float progressWidth = getResources().getDimension(R.dimen.default_stroke_width);
        float backgroundWidth = getResources().getDimension(R.dimen.default_background_stroke_width);
        int progressColor = DEFAULT_PROGRESS_COLOR;
        int backgroundColor = DEFAULT_BACKGROUND_COLOR;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
            mProgress = clamp(typedArray.getInt(R.styleable.CircleProgressBar_progress_value, 0));
            progressColor = typedArray.getColor(R.styleable.CircleProgressBar_progress_color, progressColor);
            backgroundColor = typedArray.getColor(R.styleable.CircleProgressBar_background_color, backgroundColor);
            progressWidth = typedArray.getDimension(R.styleable.CircleProgressBar_progress_width, progressWidth);
            backgroundWidth = typedArray.getDimension(R.styleable.CircleProgressBar_background_width, backgroundWidth);
            typedArray.recycle();
        }

        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setColor(backgroundColor);
        mBackgroundPaint.setStrokeWidth(backgroundWidth);

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setStrokeWidth(progressWidth);
    }

    /**
     * Shows progress (0 to 100) at once. A running animation toward the same value is left to
     * finish; one toward another value is stopped.
     */
    public void setProgress(int progress) {
        int value = (int) clamp(progress);
        if (mAnimator != null && mAnimator.isRunning()) {
            if (mAnimationTarget == value) {
                return;
            }
            mAnimator.cancel();
        }
        mProgress = value;
        invalidate();
    }

    /**
     * Moves the arc from its current value to progress (0 to 100) over a short animation.
     */
    public void setProgressWithAnimation(int progress) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimationTarget = (int) clamp(progress);
        mAnimator = ValueAnimator.ofFloat(mProgress, mAnimationTarget);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Sets the color of the progress arc (an ARGB value, not a resource id).
     */
    public void setColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null && mAnimator.isRunning()) {
            // Jumps to the end so the value is right if the view is attached again.
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: the smaller side wins, so the ring is never cut off.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(mProgressPaint.getStrokeWidth(), mBackgroundPaint.getStrokeWidth());
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float right = getWidth() - getPaddingRight() - stroke / 2;
        float bottom = getHeight() - getPaddingBottom() - stroke / 2;
        float diameter = Math.min(right - left, bottom - top);
        if (diameter <= 0) {
            return;
        }
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        mOval.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);
        canvas.drawOval(mOval, mBackgroundPaint);
        if (mProgress > 0) {
            canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mProgressPaint);
        }
    }

    private static float clamp(int progress) {
        return Math.max(0, Math.min(MAX, progress));
    }
}
