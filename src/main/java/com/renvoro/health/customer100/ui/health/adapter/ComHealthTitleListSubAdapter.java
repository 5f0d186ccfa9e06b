/*
 * Abstract base for the nested per-group adapters. It holds the item list plus either a click
 * callback (normal mode) or a check-mode flag, and implements item count, clear/addAll, checkAll
 * and getChecked over its own items. Subclasses must supply view creation and binding.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.renvoro.health.customer100.view.opreation.CheckableEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用健康单条目adapter
 */
public abstract class ComHealthTitleListSubAdapter<DATA extends ComHealthTitleListItemVO, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements CheckableEx<Integer> {
    protected List<DATA> mData;
    protected Context mContext;
    protected OnItemClickedCallback mCallback;
    protected Boolean mIsCheckMode = false ;
    /**
     * Normal mode: keeps the click callback and turns check mode off.
     */
    public ComHealthTitleListSubAdapter(Context context, List<DATA> data, OnItemClickedCallback callback) {
        mContext = context;
        mData = data;
        mCallback = callback;
        mIsCheckMode = false;
    }

    /**
     * Check mode: no callback is kept, and the flag is taken from the argument as given.
     */
    public ComHealthTitleListSubAdapter(Context context, List<DATA> data, boolean isCheckMode) {
        mContext = context;
        mData = data;
        mCallback = null;
        mIsCheckMode = isCheckMode;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The outer adapter calls clear then addAll on every bind; neither method notifies.
     */
    public void clear() {
        mData.clear();
    }

    public boolean addAll(List<DATA> vos) {
        return mData.addAll(vos);
    }

    @Override
    public void checkAll() {
        for(DATA vo : mData){
            vo.setChecked(true);
        }
    }

    @Override
    public List<Integer> getChecked() {
        // Returns getOriData of checked items in list order, or an empty list if none are checked.
        List<Integer> list = new ArrayList<>() ;
        for(int i = 0;i<mData.size();i++){
            if(mData.get(i).isChecked()){
                list.add(mData.get(i).getOriData()) ;
            }
        }
        return list;
    }

    /**
     * Its type parameter is separate from the class's DATA, so the callback argument type is not
     * tied to the adapter's item type.
     */
    public interface OnItemClickedCallback<DATA>{
        void onItemClicked(DATA data);
    }

}
