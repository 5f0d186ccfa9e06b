// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by any registry here): a RecyclerView adapter that inflates one row layout per item, binds it through convert(), and adds footers, load-more and item animations.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are the items of {@link #getData()}, each inflated from the layout given to the constructor
 * and filled by {@link #convert}. After them come the footer views (all in one vertical row) and,
 * when load-more is on and a listener is set, a load-more row: binding it asks the listener for
 * the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Called when the load-more row comes into view. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 0x10000222;
    private static final int TYPE_LOAD_MORE = 0x10000333;

    private static final int LOAD_READY = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;

    // openLoadAnimation types
    private static final int ANIM_ALPHA = 1;
    private static final int ANIM_SCALE = 2;
    private static final int ANIM_SLIDE_BOTTOM = 3;
    private static final int ANIM_SLIDE_LEFT = 4;
    private static final int ANIM_SLIDE_RIGHT = 5;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout footerLayout;
    private RecyclerView recyclerView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadMoreState = LOAD_READY;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row's views from its item. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (the adapter keeps the given list itself) and resets load-more, on again when a listener is set. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreEnabled |= loadMoreListener != null;
        loadMoreState = LOAD_READY;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Adds a view at the end of the footer row, which follows the items. */
    public int addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (footer.getParent() != null) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        footerLayout.addView(footer);
        int index = footerLayout.getChildCount() - 1;
        notifyDataSetChanged();
        return index;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnabled = true;
        this.loadMoreState = LOAD_READY;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        boolean wasShown = getLoadMoreCount() == 1;
        loadMoreEnabled = enable;
        if (enable) {
            loadMoreState = LOAD_READY;
        }
        if (wasShown != (getLoadMoreCount() == 1)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Turns load-more off now; once the list is laid out it is turned back on only if the rows
     * overflow the screen (so a short list does not ask for more by itself).
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setEnableLoadMore(false);
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (loadMoreListener == null || !(manager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager lm = (LinearLayoutManager) manager;
                int lastFull = lm.findLastCompletelyVisibleItemPosition();
                boolean full = lastFull != RecyclerView.NO_POSITION && lastFull + 1 < getItemCount();
                if (full || lm.findFirstCompletelyVisibleItemPosition() > 0) {
                    setEnableLoadMore(true);
                }
            }
        });
    }

    /** The page asked for has arrived: the next time the load-more row shows, more is asked for. */
    public void loadMoreComplete() {
        loadMoreState = LOAD_READY;
        if (getLoadMoreCount() == 1) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /** There is nothing more to load: the load-more row says so and asks no more. */
    public void loadMoreEnd() {
        loadMoreState = LOAD_END;
        if (getLoadMoreCount() == 1) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Animates rows the first time they appear: 1 fade in, 2 scale in, 3 slide in from the bottom,
     * 4 from the left, 5 from the right.
     */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    private int getFooterCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getLoadMoreCount() {
        if (loadMoreListener == null || !loadMoreEnabled || mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getFooterCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return TYPE_ITEM;
        }
        if (position == mData.size() && getFooterCount() == 1) {
            return TYPE_FOOTER;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == TYPE_FOOTER) {
            if (footerLayout.getParent() != null) {
                ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
            }
            view = footerLayout;
        } else if (viewType == TYPE_LOAD_MORE) {
            TextView loadMore = new TextView(mContext);
            loadMore.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            loadMore.setPadding(pad, pad, pad, pad);
            loadMore.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = loadMore;
        } else {
            view = mLayoutInflater.inflate(mLayoutResId, parent, false);
        }
        return createBaseViewHolder(view);
    }

    /** Makes K for a row: the subclass's holder type if it has a (View) constructor, else BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                java.lang.reflect.Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (Exception ignored) {
                // falls back to the plain holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, mData.get(position));
        } else if (type == TYPE_LOAD_MORE) {
            bindLoadMore((TextView) holder.itemView);
        }
    }

    private void bindLoadMore(TextView view) {
        if (loadMoreState == LOAD_END) {
            view.setText("没有更多数据");
            return;
        }
        view.setText("正在加载中...");
        if (loadMoreState == LOAD_READY) {
            loadMoreState = LOAD_LOADING;
            // Posted: the listener may change the adapter, which is not allowed during layout.
            Runnable ask = new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null && loadMoreEnabled) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            if (recyclerView != null) {
                recyclerView.post(ask);
            } else {
                view.post(ask);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animationType == 0 || holder.getItemViewType() != TYPE_ITEM || position <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = position;
        View v = holder.itemView;
        v.animate().cancel();
        v.setAlpha(1f);
        v.setScaleX(1f);
        v.setScaleY(1f);
        v.setTranslationX(0f);
        v.setTranslationY(0f);
        switch (animationType) {
            case ANIM_ALPHA:
                v.setAlpha(0f);
                break;
            case ANIM_SCALE:
                v.setScaleX(0.5f);
                v.setScaleY(0.5f);
                break;
            case ANIM_SLIDE_BOTTOM:
                v.setTranslationY(v.getMeasuredHeight());
                break;
            case ANIM_SLIDE_LEFT:
                v.setTranslationX(-v.getRootView().getWidth());
                break;
            case ANIM_SLIDE_RIGHT:
                v.setTranslationX(v.getRootView().getWidth());
                break;
            default:
                return;
        }
        v.animate().alpha(1f).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(300).start();
    }
}
