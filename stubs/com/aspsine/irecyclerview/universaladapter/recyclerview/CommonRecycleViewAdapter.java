// Stand-in for the IRecyclerView library's universal adapter (not served by any registry here): a RecyclerView adapter that inflates one row layout per item and hands each row to convert(helper, item).
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of mDatas, each in a row inflated from layoutId. The list passed in is kept as
 * it is (not copied), so a caller that changes it and calls notifyDataSetChanged sees the change.
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    protected int layoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public CommonRecycleViewAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas != null ? datas : new ArrayList<T>();
        this.mInflater = LayoutInflater.from(context);
    }

    /** Fills one row with its item. */
    public abstract void convert(ViewHolderHelper helper, T t);

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(layoutId, parent, false);
        return new ViewHolderHelper(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Shows this list from now on (kept, not copied). */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** The adapter's own list. */
    public List<T> getAll() {
        return mDatas;
    }

    public int getSize() {
        return mDatas.size();
    }

    /** Appends the items and refreshes the rows; null adds nothing. */
    public void addAll(List<T> elements) {
        if (elements != null) {
            mDatas.addAll(elements);
        }
        notifyDataSetChanged();
    }
}
