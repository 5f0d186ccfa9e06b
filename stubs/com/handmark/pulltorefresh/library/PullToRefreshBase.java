// Stand-in for the Android-PullToRefresh library (not served by any registry here): a vertical layout that wraps a scrollable view, lets the user pull it past its top or bottom edge and then calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a header indicator, the refreshable view and a footer indicator. When the refreshable
 * view cannot scroll any further towards the start (or the end) and the user drags on past it,
 * the matching indicator grows with the drag; released beyond the threshold it stays shown, the
 * state becomes refreshing and the listener's onPullDownToRefresh (or onPullUpToRefresh) runs.
 * onRefreshComplete ends the state and hides the indicator.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which edges may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Told which edge was pulled: down from the start, or up from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;
    private static final int THRESHOLD_DP = 48;

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private boolean mRefreshing;
    private boolean mDragging;
    private boolean mFromStart;
    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (THRESHOLD_DP * context.getResources().getDisplayMetrics().density + 0.5f);

        mHeader = createIndicator(context);
        mFooter = createIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);

        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Makes the view that scrolls and gets pulled. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode != null ? mode : Mode.DISABLED;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** Ends the refreshing state (if any) and hides the indicator. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mDragging = false;
        hideIndicators();
    }

    // ---- gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullAllowed()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullAllowed()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep the gesture to watch for a pull.
                mInitialY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                if (mDragging) {
                    showPull(pullDistance(ev.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    if (pullDistance(ev.getY()) >= mThreshold && mOnRefreshListener2 != null) {
                        startRefreshing();
                    } else {
                        hideIndicators();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    hideIndicators();
                }
                return true;
        }
        return false;
    }

    private boolean pullAllowed() {
        return isEnabled() && mMode != Mode.DISABLED && !mRefreshing;
    }

    /** Starts a drag once the finger has moved past the slop towards an edge the view sits at. */
    private void startDragIfPulled(float y) {
        float dy = y - mInitialY;
        if (Math.abs(dy) <= mTouchSlop) {
            return;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && !mRefreshableView.canScrollVertically(-1)) {
            mDragging = true;
            mFromStart = true;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && !mRefreshableView.canScrollVertically(1)) {
            mDragging = true;
            mFromStart = false;
        }
        if (mDragging && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private int pullDistance(float y) {
        float dy = y - mInitialY;
        if (!mFromStart) {
            dy = -dy;
        }
        return dy <= 0 ? 0 : (int) (dy / FRICTION);
    }

    // ---- indicators ----

    private void showPull(int distance) {
        TextView indicator = mFromStart ? mHeader : mFooter;
        if (distance >= mThreshold) {
            indicator.setText(mFromStart ? "松开刷新" : "松开加载更多");
        } else {
            indicator.setText(mFromStart ? "下拉刷新" : "上拉加载更多");
        }
        setIndicatorHeight(indicator, distance);
    }

    private void startRefreshing() {
        mRefreshing = true;
        TextView indicator = mFromStart ? mHeader : mFooter;
        indicator.setText(mFromStart ? "正在刷新..." : "正在加载...");
        setIndicatorHeight(indicator, mThreshold);
        if (mFromStart) {
            mOnRefreshListener2.onPullDownToRefresh(this);
        } else {
            mOnRefreshListener2.onPullUpToRefresh(this);
        }
    }

    private void hideIndicators() {
        setIndicatorHeight(mHeader, 0);
        setIndicatorHeight(mFooter, 0);
    }

    private static void setIndicatorHeight(TextView indicator, int height) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            indicator.setLayoutParams(lp);
        }
    }

    private static TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        return indicator;
    }
}
