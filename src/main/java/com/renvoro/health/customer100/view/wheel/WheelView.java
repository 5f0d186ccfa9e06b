/*
 * Puts the adapter's item views in a vertical LinearLayout that is never attached as a child and
 * draws it by hand, shifted so the current item sits in the middle. scrollingOffset holds the part
 * of a drag or animation that is less than a whole item. WheelScroller turns touches, flings and
 * programmatic scrolls into pixel deltas sent through scrollingListener, and doScroll turns whole
 * items of delta into changes of currentItem and keeps the rest. Each draw with a non-empty
 * adapter calls updateView, which lets WheelRecycle take back views that left the needed range and
 * asks the adapter for new ones. Measuring must come before layout and drawing, because
 * buildViewForMeasuring creates the itemsLayout they use.
 */
package com.renvoro.health.customer100.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.renvoro.health.customer100.view.wheel.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Numeric/text wheel view: the items of a WheelViewAdapter in a vertical column, the current item
 * in the middle between two lines. Dragging and flinging scroll it; it always settles on an item
 * (then the scrolling listeners hear onScrollingFinished). The view of the current item is handed
 * to the OnWheelSelectedListener as selected and every other shown item as unselected.
 */
public class WheelView extends View {

    /** Top and bottom items offset (to hide that) */
    private static final int ITEM_OFFSET_PERCENT = 0;

    /** Left and right padding value */
    private static final int PADDING = 10;

    /** Default count of visible items */
    private static final int DEF_VISIBLE_ITEMS = 5;

    /** Colour of the two lines around the current item */
    private static final int CENTER_LINE_COLOR = 0xFFDDDDDD;

    // Wheel Values
    private int currentItem = 0;

    // Count of visible items
    private int visibleItems = DEF_VISIBLE_ITEMS;

    // Item height
    private int itemHeight = 0;

    /**
     * Paints the two lines that frame the current item.
     */
    private Paint centerLinePaint;

    // Scrolling
    private WheelScroller scroller;
    /**
     * True from the first scroll delta of a run until onFinished; an ACTION_UP counts as a tap
     * only while it is false.
     */
    private boolean isScrollingPerformed;
    /**
     * Pixels by which the items are drawn below their centred position; it grows when the finger
     * moves down, and doScroll moves whole items of it into currentItem.
     */
    private int scrollingOffset;

    // Cyclic
    boolean isCyclic = false;

    // Items layout
    private LinearLayout itemsLayout;

    // The number of first item in layout
    private int firstItem;

    // View adapter
    private WheelViewAdapter viewAdapter;

    // Recycle
    private WheelRecycle recycle = new WheelRecycle(this);

    // Listeners
    private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
    private List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();
    /**
     * A single listener, unlike the lists above; each setSelectedListener call replaces it.
     */
    private OnWheelSelectedListener selectedListener;

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    private void initData(Context context) {
        // scrollingListener is an instance field, so it is initialised before any constructor body
        // runs and is ready here.
        scroller = new WheelScroller(getContext(), scrollingListener);
        centerLinePaint = new Paint();
        centerLinePaint.setColor(CENTER_LINE_COLOR);
        centerLinePaint.setStrokeWidth(2);
    }

    // Scrolling listener
    WheelScroller.ScrollingListener scrollingListener = new WheelScroller.ScrollingListener() {
        @Override
        public void onStarted() {
            isScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }

        @Override
        public void onScroll(int distance) {
            // Adds the delta and moves currentItem by however many whole items it now covers.
            doScroll(distance);

            int height = getHeight();
            // Caps the pending shift at one view height either way and stops the running
            // animation, so a drag or fling past the ends can't push the items arbitrarily far;
            // justifying then brings them back.
            if (scrollingOffset > height) {
                scrollingOffset = height;
                scroller.stopScrolling();
            } else if (scrollingOffset < -height) {
                scrollingOffset = -height;
                scroller.stopScrolling();
            }
        }

        @Override
        public void onFinished() {
            // onFinished can arrive after a justify that had nothing to move, and the flag keeps
            // end notices to one per started scroll.
            if (isScrollingPerformed) {
                notifyScrollingListenersAboutEnd();
                isScrollingPerformed = false;
            }

            // Drops any leftover of 1 px or less that justifying skipped, so the next draw is
            // exactly centred.
            scrollingOffset = 0;
            invalidate();
        }

        @Override
        public void onJustify() {
            // The scroller sends back -scrollingOffset in deltas, which brings the shift to 0;
            // gaps of 1 px or less are left for onFinished to clear.
            if (Math.abs(scrollingOffset) > WheelScroller.MIN_DELTA_FOR_SCROLLING) {
                scroller.scroll(scrollingOffset, 0);
            }
        }
    };

    // Adapter listener
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Moves the shown views into the caches for reuse, while onInvalidated throws away the
            // caches and the shown views.
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    /**
     * Gets count of visible items
     */
    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * Sets the desired count of visible items. Actual amount of visible items depends on wheel
     * layout parameters. To apply changes and rebuild view call measure().
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    /**
     * Gets view adapter
     */
    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Sets view adapter. Usually new adapters contain different views, so it needs to rebuild
     * view by calling measure().
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter may hold fewer items: keep the current item inside it.
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            // A current item of 7 with a 5-item adapter becomes 4, and an empty adapter gives 0.
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }

        // The old views came from the previous adapter, so the caches are dropped rather than
        // reused.
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            // Listeners are called in the order they were added, each with the same old and new
            // index.
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, item);
        }
    }

    /**
     * Sets the listener told which item view is the selected (centre) one.
     */
    public void setSelectedListener(OnWheelSelectedListener listener) {
        selectedListener = listener;
        // Reports the views already in the layout at once, so a new listener starts with the right
        // item highlighted.
        notifySelectedListener();
    }

    /**
     * Tells the selected listener about every item view in the layout: the current item's view as
     * selected, the others as unselected.
     */
    private void notifySelectedListener() {
        if (selectedListener == null || itemsLayout == null) {
            return;
        }
        // The child slot of the current item, since children start at firstItem; if this falls
        // outside the children, every view is reported as unselected.
        int selected = currentItem - firstItem;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            if (i == selected) {
                selectedListener.onSelected(this, child);
            } else {
                selectedListener.onUnselected(this, child);
            }
        }
    }

    /**
     * Gets current value
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item. Does nothing when index is wrong.
     */
    public void setCurrentItem(int index, boolean animated) {
        // With no adapter or no items, every index is ignored.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return; // throw?
        }

        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                // Wraps cyclic indices: with 10 items, -3 becomes 7 and 23 becomes 3.
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return; // throw?
            }
        }
        if (index != currentItem) {
            if (animated) {
                int itemsToScroll = index - currentItem;
                if (isCyclic) {
                    // The distance going the other way round the wheel: with 10 items, current 1
                    // and target 9, the direct move is +8 and the way round is 10 + 1 - 9 = 2, so
                    // the wheel moves -2 through 0.
                    int scroll = itemCount + Math.min(index, currentItem) - Math.max(index, currentItem);
                    if (scroll < Math.abs(itemsToScroll)) {
                        itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
                    }
                }
                // An animated change only starts a scroll; doScroll updates currentItem one item
                // at a time as deltas arrive, and the changing listeners hear each step.
                scroll(itemsToScroll, 0);
            } else {
                // Drops any partial shift so the new item is drawn exactly centred.
                scrollingOffset = 0;

                int old = currentItem;
                currentItem = index;

                // Listeners hear the change before the redraw is requested.
                notifyChangingListeners(old, currentItem);

                invalidate();
            }
        }
    }

    /**
     * Sets the current item w/o animation. Does nothing when index is wrong.
     */
    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        // Which indices get real or empty views depends on cyclic mode, so the shown views go to
        // the caches and are rebuilt on the next draw.
        invalidateWheel(false);
    }

    /**
     * Invalidates wheel
     *
     * @param clearCaches if true then cached views will be cleared
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            // The caches, the shown views and the partial shift are all dropped, so the next
            // measure or draw builds the views afresh from the adapter.
            recycle.clearAll();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
            scrollingOffset = 0;
        } else if (itemsLayout != null) {
            // cache all items
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        }

        invalidate();
    }

    /**
     * Calculates desired height for layout
     */
    private int getDesiredHeight(LinearLayout layout) {
        if (layout != null && layout.getChildAt(0) != null) {
            // The first child's measured height is used for every row.
            itemHeight = layout.getChildAt(0).getMeasuredHeight();
        }

        // ITEM_OFFSET_PERCENT is 0, so the second term is 0 and five 40 px rows ask for 200 px.
        int desired = itemHeight * visibleItems - itemHeight * ITEM_OFFSET_PERCENT / 50;

        return Math.max(desired, getSuggestedMinimumHeight());
    }

    /**
     * Returns height of wheel item
     */
    private int getItemHeight() {
        // The first non-zero height found is kept and reused.
        if (itemHeight != 0) {
            return itemHeight;
        }

        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            if (itemHeight != 0) {
                return itemHeight;
            }
        }

        // The fallback before any child has a height is the view height divided by visibleItems,
        // at least 1, so the divisions in doScroll, getItemsRange and onTouchEvent never divide by
        // zero.
        return Math.max(1, getHeight() / visibleItems);
    }

    /**
     * Calculates control width and creates text layouts
     */
    private int calculateLayoutWidth(int widthSize, int mode) {
        // WRAP_CONTENT params let the first measure report the natural width of the widest item.
        itemsLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();

        // EXACTLY takes the parent's width. Otherwise the width is the content plus PADDING on
        // each side, at least the minimum width and capped by an AT_MOST limit, so items 120 px
        // wide under AT_MOST 100 give 100.
        if (mode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width += 2 * PADDING;

            // Check against our minimum width
            width = Math.max(width, getSuggestedMinimumWidth());

            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        }

        // The second pass fixes the items to the column between the paddings, so each item view
        // spans it; a width of 100 gives 80.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - 2 * PADDING), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Builds a fresh set of views around currentItem first, because both the width and the
        // height are taken from them.
        buildViewForMeasuring();

        int width = calculateLayoutWidth(widthSize, widthMode);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getDesiredHeight(itemsLayout);

            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the inner items layout is laid out, since drawItems draws it directly onto the
        // canvas.
        layout(r - l, b - t);
    }

    /**
     * Sets layouts width and height
     */
    private void layout(int width, int height) {
        int itemsWidth = width - 2 * PADDING;

        // It gets the full view height whatever the item count; drawItems moves it vertically with
        // a canvas translation.
        itemsLayout.layout(0, 0, itemsWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without items nothing is drawn, not even the centre lines.
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // Must come before drawing, because it brings the items layout into line with
            // currentItem and scrollingOffset.
            updateView();

            drawItems(canvas);
            drawCenterRect(canvas);
        }
    }

    /**
     * Draws items
     */
    private void drawItems(Canvas canvas) {
        canvas.save();

        // The layout's top offset that puts the current item's centre on the view's centre: with
        // the current item as child 2, 40 px rows and a 200 px view, top = 80 + (40 - 200) / 2 =
        // 0.
        int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
        // PADDING insets the items horizontally, and a positive scrollingOffset pushes them down.
        canvas.translate(PADDING, -top + scrollingOffset);

        itemsLayout.draw(canvas);

        canvas.restore();
    }

    /**
     * Draws the lines above and below the current item
     */
    private void drawCenterRect(Canvas canvas) {
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        canvas.drawLine(0, center - offset, getWidth(), center - offset, centerLinePaint);
        canvas.drawLine(0, center + offset, getWidth(), center + offset, centerLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getViewAdapter() == null) {
            // Still returns true, so the touches are consumed and have no effect.
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Once the finger moves, a scrolling parent can no longer take over the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
                // An up with no scroll in this gesture is a tap, and its distance from the centre
                // is rounded to whole items. With 40 px rows and a 200 px view, y = 170 gives 70 +
                // 20 = 90 and 90 / 40 = 2, so currentItem + 2 is reported; a tap on the centre row
                // reports nothing.
                if (!isScrollingPerformed) {
                    int distance = (int) event.getY() - getHeight() / 2;
                    if (distance > 0) {
                        distance += getItemHeight() / 2;
                    } else {
                        distance -= getItemHeight() / 2;
                    }
                    int items = distance / getItemHeight();
                    if (items != 0 && isValidItemIndex(currentItem + items)) {
                        notifyClickListenersAboutClick(currentItem + items);
                    }
                }
                break;
        }

        // Every event, taps included, also goes to the scroller, which drives dragging, flinging
        // and justifying.
        return scroller.onTouchEvent(event);
    }

    /**
     * Scrolls the wheel
     *
     * @param delta the scrolling value
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;

        int itemHeight = getItemHeight();
        // Whole items passed, truncated toward zero; a positive shift (finger down) brings earlier
        // items to the centre.
        int count = scrollingOffset / itemHeight;

        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();

        int fixPos = scrollingOffset % itemHeight;
        // A remainder of up to half an item stays as shift; a larger one moves the item one step
        // further.
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        // Cyclic: steps one more item toward the side the remainder points to, then wraps pos into
        // 0..itemCount-1.
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            // fix position by rotating
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // Non-cyclic: past the first or last item, pos stays at that end and count is cut to
            // the items actually passed, so the excess stays in scrollingOffset.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }

        // setCurrentItem clears scrollingOffset, so the shift is saved first and the remainder is
        // worked out from the saved value.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            // Not animated, so the changing listeners hear each item passed during a scroll.
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }

        // update offset
        scrollingOffset = offset - count * itemHeight;
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * Scroll the wheel
     *
     * @param itemsToScroll items to scroll
     * @param time          scrolling duration
     */
    public void scroll(int itemsToScroll, int time) {
        // Pixels for the scroller: itemsToScroll whole rows less the current shift. The scroller
        // sends it back negated, so a positive itemsToScroll moves toward later items.
        int distance = itemsToScroll * getItemHeight() - scrollingOffset;
        scroller.scroll(distance, time);
    }

    /**
     * Calculates range for wheel items
     */
    private ItemsRange getItemsRange() {
        if (getItemHeight() == 0) {
            return null;
        }

        int first = currentItem;
        int count = 1;

        // Adds one item above and one below until the rows cover the view: a 200 px view with 40
        // px rows gives count 5 and first = currentItem - 2.
        while (count * getItemHeight() < getHeight()) {
            first--;
            count += 2; // top + bottom items
        }

        if (scrollingOffset != 0) {
            // A shift shows one more row on the side it opens, above when it is positive and below
            // when it is negative.
            if (scrollingOffset > 0) {
                first--;
            }
            count++;

            // process empty items above the first or below the second
            int emptyItems = scrollingOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new ItemsRange(first, count);
    }

    /**
     * Rebuilds wheel items if necessary. Caches all unused items.
     *
     * @return true if items are rebuilt
     */
    private boolean rebuildItems() {
        boolean updated = false;
        ItemsRange range = getItemsRange();
        if (itemsLayout != null) {
            // Views outside the new range go to the caches, and the value returned is the index of
            // the layout's new first child.
            int first = recycle.recycleItems(itemsLayout, firstItem, range);
            updated = firstItem != first;
            firstItem = first;
        } else {
            createItemsLayout();
            updated = true;
        }

        if (!updated) {
            // Also counts as rebuilt when the layout doesn't start at the range's first index or
            // doesn't hold exactly its count.
            updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }

        // When the kept views start inside the range, the missing items above are added one by one
        // at the top; otherwise firstItem is set to the start of the range.
        if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
            for (int i = firstItem - 1; i >= range.getFirst(); i--) {
                if (!addViewItem(i, true)) {
                    break;
                }
                firstItem = i;
            }
        } else {
            firstItem = range.getFirst();
        }

        int first = firstItem;
        // Appends items after the existing children until the range count is reached.
        for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
            // If the layout is still empty when an item yields no view, the recorded first index
            // moves past that item.
            if (!addViewItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
                first++;
            }
        }
        firstItem = first;

        return updated;
    }

    // The current item and first item the selected listener last heard about
    private int lastSelectedItem = -1;
    /**
     * Together with lastSelectedItem, lets updateView skip listener calls when neither the current
     * item nor the first shown index has changed.
     */
    private int lastSelectedFirst = -1;

    /**
     * Updates view. Rebuilds items and label if necessary, recalculate items sizes.
     */
    private void updateView() {
        // A rebuild changes the child views, so they are measured again at the current width, laid
        // out and the selection reported again.
        if (rebuildItems()) {
            // EXACTLY with getWidth() keeps the view's own width; only the re-measure of the items
            // matters, so the return value is ignored.
            calculateLayoutWidth(getWidth(), MeasureSpec.EXACTLY);
            layout(getWidth(), getHeight());
            notifySelectedListener();
        } else if (lastSelectedItem != currentItem || lastSelectedFirst != firstItem) {
            notifySelectedListener();
        }
        lastSelectedItem = currentItem;
        lastSelectedFirst = firstItem;
    }

    /**
     * Creates item layouts if necessary
     */
    private void createItemsLayout() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Builds view for measuring
     */
    private void buildViewForMeasuring() {
        // clear all items
        if (itemsLayout != null) {
            // An empty ItemsRange contains no index, so every shown view goes to the caches.
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        } else {
            createItemsLayout();
        }

        // add views
        int addItems = visibleItems / 2;
        // Adds from the bottom up, each at slot 0, so the children end up in ascending order:
        // visibleItems 5 and current 7 add 9, 8, 7, 6 and 5, leaving firstItem at 5.
        for (int i = currentItem + addItems; i >= currentItem - addItems; i--) {
            if (addViewItem(i, true)) {
                firstItem = i;
            }
        }
        notifySelectedListener();
    }

    /**
     * Adds view for item to items layout
     *
     * @param index the item index
     * @param first the flag indicates if view should be first
     * @return true if corresponding item exists and is added
     */
    private boolean addViewItem(int index, boolean first) {
        View view = getItemView(index);
        if (view != null) {
            if (first) {
                itemsLayout.addView(view, 0);
            } else {
                itemsLayout.addView(view);
            }

            return true;
        }

        return false;
    }

    /**
     * Checks whether intem index is valid
     */
    private boolean isValidItemIndex(int index) {
        // A cyclic wheel accepts any index and others need 0..count-1; an empty or missing adapter
        // accepts none.
        return viewAdapter != null && viewAdapter.getItemsCount() > 0 &&
                (isCyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }

    /**
     * Returns view for specified item
     */
    private View getItemView(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int count = viewAdapter.getItemsCount();
        if (!isValidItemIndex(index)) {
            // Out-of-range slots of a non-cyclic wheel get the adapter's empty view, offered a
            // cached empty view for reuse.
            return viewAdapter.getEmptyItem(recycle.getEmptyItem(), itemsLayout);
        } else {
            // Wraps cyclic indices: with 10 items, -3 becomes 7, and the modulo below turns 12
            // into 2.
            while (index < 0) {
                index = count + index;
            }
        }

        index %= count;
        // Offers a cached item view for reuse if the cache has one.
        return viewAdapter.getItem(index, recycle.getItem(), itemsLayout);
    }

    /**
     * Stops scrolling
     */
    public void stopScrolling() {
        scroller.stopScrolling();
    }

    /**
     * Range of wheel items: the first index and how many follow it.
     */
    private static class ItemsRange {
        private int first;
        private int count;

        /**
         * An empty range (first 0, count 0, last -1) that contains no index; it is used to recycle
         * every view.
         */
        ItemsRange() {
            this(0, 0);
        }

        ItemsRange(int first, int count) {
            this.first = first;
            this.count = count;
        }

        int getFirst() {
            return first;
        }

        int getLast() {
            // First -2 with count 5 gives a last index of 2.
            return getFirst() + getCount() - 1;
        }

        int getCount() {
            return count;
        }

        boolean contains(int index) {
            return index >= getFirst() && index <= getLast();
        }
    }

    /**
     * Keeps the item views that left the wheel for reuse.
     */
    private static class WheelRecycle {
        private List<View> items;
        private List<View> emptyItems;
        private WheelView wheel;

        WheelRecycle(WheelView wheel) {
            this.wheel = wheel;
        }

        /**
         * Recycles items from specified layout. There are saved only items not included to
         * specified range. All the cached items are removed from original layout.
         *
         * @return the new value of first item number
         */
        int recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
            // index follows the child being examined, while i stays the same after a removal
            // because the next child moves into slot i. Removing slot 0 advances firstItem so it
            // still names the first remaining child: firstItem 3, children 3..7 and range 5..9
            // remove 3 and 4 and return 5.
            int index = firstItem;
            for (int i = 0; i < layout.getChildCount(); ) {
                if (!range.contains(index)) {
                    recycleView(layout.getChildAt(i), index);
                    layout.removeViewAt(i);
                    if (i == 0) { // first item
                        firstItem++;
                    }
                } else {
                    i++; // go to next item
                }
                index++;
            }
            return firstItem;
        }

        View getItem() {
            return getCachedView(items);
        }

        View getEmptyItem() {
            return getCachedView(emptyItems);
        }

        void clearAll() {
            if (items != null) {
                items.clear();
            }
            if (emptyItems != null) {
                emptyItems.clear();
            }
        }

        private List<View> addView(View view, List<View> cache) {
            if (cache == null) {
                // The caches are created only when the first view is stored.
                cache = new LinkedList<View>();
            }

            cache.add(view);
            return cache;
        }

        private void recycleView(View view, int index) {
            // Sorted by the index the view showed: out-of-range slots of a non-cyclic wheel held
            // empty views, so those go to the empty cache and are reused only for empty slots.
            int count = wheel.getViewAdapter().getItemsCount();

            if ((index < 0 || index >= count) && !wheel.isCyclic()) {
                // empty view
                emptyItems = addView(view, emptyItems);
            } else {
                items = addView(view, items);
            }
        }

        private View getCachedView(List<View> cache) {
            if (cache != null && cache.size() > 0) {
                // The oldest cached view is handed out first.
                View view = cache.get(0);
                cache.remove(0);
                return view;
            }
            return null;
        }
    }

    /**
     * Turns touches and flings into scroll distances for the wheel, and ends each scroll by
     * justifying it onto an item.
     */
    private static class WheelScroller {
        interface ScrollingListener {
            void onScroll(int distance);

            void onStarted();

            void onFinished();

            void onJustify();
        }

        /** Scrolling duration */
        private static final int SCROLLING_DURATION = 400;

        /** Minimum delta for scrolling */
        static final int MIN_DELTA_FOR_SCROLLING = 1;

        /**
         * MESSAGE_SCROLL runs a fling or programmatic scroll and ends in justify.
         */
        private static final int MESSAGE_SCROLL = 0;
        /**
         * MESSAGE_JUSTIFY runs the settling scroll and ends in finishScrolling.
         */
        private static final int MESSAGE_JUSTIFY = 1;

        private ScrollingListener listener;
        private GestureDetector gestureDetector;
        private Scroller scroller;
        /**
         * Scroller position already sent, so each step sends only the change since then.
         */
        private int lastScrollY;
        private float lastTouchedY;
        private boolean isScrollingPerformed;

        WheelScroller(Context context, ScrollingListener listener) {
            gestureDetector = new GestureDetector(context, gestureListener);
            // Long presses are off, so holding the finger still doesn't stop the later moves from
            // scrolling.
            gestureDetector.setIsLongpressEnabled(false);

            scroller = new Scroller(context);

            this.listener = listener;
        }

        /**
         * Scroll the wheel
         *
         * @param distance the scrolling distance
         * @param time     the scrolling duration
         */
        void scroll(int distance, int time) {
            // Stops any running scroll and starts again from 0, so deltas are counted from this
            // point.
            scroller.forceFinished(true);

            lastScrollY = 0;

            // A time of 0 means SCROLLING_DURATION, 400 ms.
            scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
            setNextMessage(MESSAGE_SCROLL);

            startScrolling();
        }

        void stopScrolling() {
            scroller.forceFinished(true);
        }

        boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchedY = event.getY();
                    scroller.forceFinished(true);
                    // Drops queued steps too, because a queued step would find the stopped
                    // scroller and start justifying under the finger.
                    clearMessages();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // perform scrolling
                    int distanceY = (int) (event.getY() - lastTouchedY);
                    if (distanceY != 0) {
                        startScrolling();
                        listener.onScroll(distanceY);
                        // lastTouchedY moves only once a whole pixel has been sent, so slow
                        // sub-pixel moves add up instead of being lost.
                        lastTouchedY = event.getY();
                    }
                    break;
            }

            // A fling (onFling returns true) is left to run and justifies itself when its
            // MESSAGE_SCROLL run ends; any other up justifies at once.
            if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
                justify();
            }

            return true;
        }

        private SimpleOnGestureListener gestureListener = new SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Do scrolling in onTouchEvent() since onScroll() are not call immediately
                // when user touch and move the wheel
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                final int maxY = 0x7FFFFFFF;
                final int minY = -maxY;
                // The limits are wide enough never to stop the fling; WheelView's cap of one view
                // height in onScroll stops overscroll.
                scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
                setNextMessage(MESSAGE_SCROLL);
                return true;
            }
        };

        private void setNextMessage(int message) {
            clearMessages();
            // At most one animation message is queued at a time, because posting clears the others
            // first.
            animationHandler.sendEmptyMessage(message);
        }

        private void clearMessages() {
            animationHandler.removeMessages(MESSAGE_SCROLL);
            animationHandler.removeMessages(MESSAGE_JUSTIFY);
        }

        // animation handler
        private Handler animationHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Moves the Scroller to the current time and sends the change since the last step.
                // delta is last minus current, so a scroller moving toward larger y sends negative
                // (upward) deltas.
                scroller.computeScrollOffset();
                int currY = scroller.getCurrY();
                int delta = lastScrollY - currY;
                lastScrollY = currY;
                if (delta != 0) {
                    listener.onScroll(delta);
                }

                // scrolling is not finished when it comes to final Y
                // so, finish it manually
                if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                    scroller.forceFinished(true);
                }
                if (!scroller.isFinished()) {
                    // Posts itself again to keep stepping, keeping the same message type so the
                    // end is handled the right way.
                    animationHandler.sendEmptyMessage(msg.what);
                } else if (msg.what == MESSAGE_SCROLL) {
                    justify();
                } else {
                    finishScrolling();
                }
            }
        };

        private void justify() {
            // onJustify may start a settle scroll that queues MESSAGE_SCROLL, and posting
            // MESSAGE_JUSTIFY afterwards replaces it, so the settle ends in finishScrolling rather
            // than justifying again.
            listener.onJustify();
            setNextMessage(MESSAGE_JUSTIFY);
        }

        private void startScrolling() {
            // onStarted fires once per run, on the first delta of a drag or at the start of a
            // programmatic scroll.
            if (!isScrollingPerformed) {
                isScrollingPerformed = true;
                listener.onStarted();
            }
        }

        private void finishScrolling() {
            if (isScrollingPerformed) {
                // Ends the run; the next drag or scroll will report onStarted again.
                listener.onFinished();
                isScrollingPerformed = false;
            }
        }
    }
}
