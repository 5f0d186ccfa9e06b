// Stand-in for the SmartRefreshLayout library (not served by any registry here): a layout around one content view; pulling down at its top (or autoRefresh) starts a refresh, pulling up at its bottom starts a load-more, and finishRefresh/finishLoadmore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays its content child out under a header (above it) and a footer (below it). A downward drag
 * while the content cannot scroll up pulls the header in; released past the header's height it
 * starts a refresh. An upward drag while the content cannot scroll down does the same for the
 * footer and a load-more. The header or footer stays shown until the matching finish call.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private static final String HEADER_PULL = "下拉刷新";
    private static final String HEADER_RELEASE = "释放立即刷新";
    private static final String HEADER_REFRESHING = "正在刷新...";
    private static final String FOOTER_PULL = "上拉加载更多";
    private static final String FOOTER_RELEASE = "释放立即加载";
    private static final String FOOTER_LOADING = "正在加载...";

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;

    private int state = IDLE;
    /** Content shift while dragging: above 0 the header shows, below 0 the footer. */
    private int dragOffset;
    private float downY;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = label(context, HEADER_PULL);
        footer = label(context, FOOTER_PULL);
        addView(header);
        addView(footer);
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    /**
     * In this stub autoRefresh switches to refreshing at once and calls onRefresh synchronously,
     * before any frame is drawn. The library instead animates the header open first and calls the
     * listener only after that animation.
     */
    @Override
    public boolean autoRefresh() {
        if (state != IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * This stub resets the state and header immediately, and the content jumps back on the next
     * layout. The library's finishRefresh instead closes the header with an animation after a
     * short delay.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            dragOffset = 0;
            header.setText(HEADER_PULL);
            requestLayout();
        }
        return this;
    }

    /**
     * As with finishRefresh, the footer closes at once here without the delay or animation the
     * library uses.
     */
    @Override
    public RefreshLayout finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            dragOffset = 0;
            footer.setText(FOOTER_PULL);
            requestLayout();
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText(HEADER_REFRESHING);
        requestLayout();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadmore() {
        state = LOADING;
        footer.setText(FOOTER_LOADING);
        requestLayout();
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child.getVisibility() != GONE) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }

    /** Starts a pull when a drag of dy from the down point goes past the content's scroll end. */
    private boolean startPullIfAt(float dy) {
        if (state != IDLE) {
            return false;
        }
        if (dy > touchSlop && !contentCanScroll(-1)) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && !contentCanScroll(1)) {
            state = PULLING_UP;
        }
        return state == PULLING_DOWN || state == PULLING_UP;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfAt(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (state == IDLE) {
                    startPullIfAt(dy);
                }
                if (state == PULLING_DOWN) {
                    dragOffset = (int) Math.max(0, dy / 2);
                    header.setText(dragOffset >= header.getMeasuredHeight() ? HEADER_RELEASE : HEADER_PULL);
                    requestLayout();
                } else if (state == PULLING_UP) {
                    dragOffset = (int) Math.min(0, dy / 2);
                    footer.setText(-dragOffset >= footer.getMeasuredHeight() ? FOOTER_RELEASE : FOOTER_PULL);
                    requestLayout();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULLING_DOWN) {
                    boolean far = dragOffset >= header.getMeasuredHeight();
                    state = IDLE;
                    dragOffset = 0;
                    header.setText(HEADER_PULL);
                    requestLayout();
                    if (released && far) {
                        startRefresh();
                    }
                } else if (state == PULLING_UP) {
                    boolean far = -dragOffset >= footer.getMeasuredHeight();
                    state = IDLE;
                    dragOffset = 0;
                    footer.setText(FOOTER_PULL);
                    requestLayout();
                    if (released && far) {
                        startLoadmore();
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                measureChild(child, widthMeasureSpec, unspecified);
            } else if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset;
        if (state == REFRESHING) {
            offset = header.getMeasuredHeight();
        } else if (state == LOADING) {
            offset = -footer.getMeasuredHeight();
        } else {
            offset = dragOffset;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child.getVisibility() != GONE) {
                child.layout(left, top + offset, left + child.getMeasuredWidth(),
                        top + offset + child.getMeasuredHeight());
            }
        }
        header.layout(left, top + offset - header.getMeasuredHeight(), right, top + offset);
        footer.layout(left, bottom + offset, right, bottom + offset + footer.getMeasuredHeight());
    }
}
