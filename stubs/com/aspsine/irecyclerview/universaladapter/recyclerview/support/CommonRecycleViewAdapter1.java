// Stand-in for the IRecyclerView library's universal adapter (not served by any registry here): a RecyclerView adapter that inflates one row layout per item and hands each row to convert(helper, item, position).
package com.aspsine.irecyclerview.universaladapter.recyclerview.support;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Like CommonRecycleViewAdapter, but convert also gets the row's position. The list passed in is
 * kept as it is (not copied), so a caller that changes it and calls notifyDataSetChanged sees the
 * change.
 */
public abstract class CommonRecycleViewAdapter1<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    protected int layoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public CommonRecycleViewAdapter1(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas != null ? datas : new ArrayList<T>();
        this.mInflater = LayoutInflater.from(context);
    }

    /** Fills one row with its item; position is the row's index in mDatas. */
    public abstract void convert(ViewHolderHelper helper, T t, int position);

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(layoutId, parent, false);
        return new ViewHolderHelper(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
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
