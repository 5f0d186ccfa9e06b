// Stand-in for the shizhefei ViewPagerIndicator library (not served by any registry here): a horizontally scrolling row of tabs with a bar under the selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs from an {@link Indicator.IndicatorAdapter} in a horizontal row that scrolls when it is wider
 * than the view (with fillViewport on, a narrower row is stretched to the full width). Each tab
 * view sits in a frame that reports taps to the item-select listener; views inside the tab that
 * handle their own clicks keep them. The selected tab is scrolled into view, restyled through the
 * transition listener and underlined by the scroll bar, which follows a dragged pager.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabContainer;
    private final List<View> itemViews = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IndicatorAdapter adapter;
    private OnItemSelectedListener itemSelectedListener;
    private OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        buildTabs();
    }

    /** Makes the tab views, handing the adapter a previous adapter's view of each position to reuse. */
    private void buildTabs() {
        List<View> old = new ArrayList<>(itemViews);
        itemViews.clear();
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ((ViewGroup) tabContainer.getChildAt(i)).removeAllViews();
        }
        tabContainer.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View view = adapter.getView(i, convert, tabContainer);
            itemViews.add(view);
            FrameLayout frame = new FrameLayout(getContext());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height, Gravity.CENTER);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                flp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            frame.addView(view, flp);
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectedListener != null) {
                        int pre = currentItem;
                        setCurrentItem(position, true);
                        itemSelectedListener.onItemSelected(getItemView(position), position, pre);
                    }
                }
            });
            tabContainer.addView(frame, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollPosition = currentItem;
        scrollOffset = 0f;
        applyTransition();
        invalidate();
    }

    @Override
    public View getItemView(int position) {
        return position >= 0 && position < itemViews.size() ? itemViews.get(position) : null;
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setCurrentItem(int position, boolean animate) {
        if (position < 0 || position >= itemViews.size()) {
            return;
        }
        currentItem = position;
        scrollPosition = position;
        scrollOffset = 0f;
        applyTransition();
        scrollToTab(position, animate);
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.transitionListener = listener;
        applyTransition();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        applyTransition();
        View from = tabFrame(position);
        View to = tabFrame(position + 1);
        if (from != null) {
            int fromX = from.getLeft() + from.getWidth() / 2;
            int toX = to == null ? fromX : to.getLeft() + to.getWidth() / 2;
            scrollTo((int) (fromX + (toX - fromX) * positionOffset) - getWidth() / 2, 0);
        }
        invalidate();
    }

    private void applyTransition() {
        if (transitionListener == null) {
            return;
        }
        for (int i = 0; i < itemViews.size(); i++) {
            float percent = 0f;
            if (i == scrollPosition) {
                percent = 1f - scrollOffset;
            } else if (i == scrollPosition + 1) {
                percent = scrollOffset;
            }
            transitionListener.onTransition(itemViews.get(i), i, percent);
        }
    }

    private View tabFrame(int position) {
        return position >= 0 && position < tabContainer.getChildCount() ? tabContainer.getChildAt(position) : null;
    }

    private void scrollToTab(final int position, final boolean animate) {
        View frame = tabFrame(position);
        if (frame == null) {
            return;
        }
        if (frame.getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    View f = tabFrame(position);
                    if (f != null && f.getWidth() > 0 && position == currentItem) {
                        scrollToTab(position, animate);
                    }
                }
            });
            return;
        }
        int x = frame.getLeft() + frame.getWidth() / 2 - getWidth() / 2;
        if (animate) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View from = tabFrame(scrollPosition);
        if (scrollBar == null || from == null) {
            return;
        }
        View to = tabFrame(scrollPosition + 1);
        float fromCenter = tabContainer.getLeft() + from.getLeft() + from.getWidth() / 2f;
        float width = scrollBar.getWidth(scrollPosition, from);
        if (to != null && scrollOffset > 0f) {
            float toCenter = tabContainer.getLeft() + to.getLeft() + to.getWidth() / 2f;
            fromCenter += (toCenter - fromCenter) * scrollOffset;
            width += (scrollBar.getWidth(scrollPosition + 1, to) - width) * scrollOffset;
        }
        barPaint.setColor(scrollBar.getColor());
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(fromCenter - width / 2f, bottom - scrollBar.getHeight(), fromCenter + width / 2f, bottom, barPaint);
    }
}
