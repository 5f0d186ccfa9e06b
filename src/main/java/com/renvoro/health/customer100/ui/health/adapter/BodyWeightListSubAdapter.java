/*
 * Shows one day's weight readings as rows of time and weight, inside an outer row of
 * BodyWeightListAdapter. The mode is fixed when the adapter is built: in click mode a tap passes
 * the row's item to the callback, in check mode a visible checkbox writes its state into the item.
 * Listeners are made once per holder and find their item through the position stored as a tag on
 * each bind.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.opreation.CheckableEx;

import java.util.ArrayList;
import java.util.List;

public class BodyWeightListSubAdapter
        extends RecyclerView.Adapter<BodyWeightListSubAdapter.ViewHolder>
        implements CheckableEx<Integer> {

    private Context mContext;
    private List<BodyWeightListVO.BodyWeightListItemVO> mData;
    private OnItemClickedCallback mCallback;
    /**
     * Set only in the constructors and read only when holders are created, so one adapter never
     * mixes modes.
     */
    private Boolean mIsCheckMode = false;

    /**
     * Click mode: taps go to the callback and the checkbox is hidden.
     */
    BodyWeightListSubAdapter(Context context,
                             List<BodyWeightListVO.BodyWeightListItemVO> data,
                             OnItemClickedCallback callback) {
        mContext = context;
        mData = data;
        mCallback = callback;
        mIsCheckMode = false;
    }

    /**
     * Check mode when isCheckMode is true; no callback is kept.
     */
    BodyWeightListSubAdapter(Context context,
                             List<BodyWeightListVO.BodyWeightListItemVO> data,
                             boolean isCheckMode) {
        mContext = context;
        mData = data;
        mCallback = null;
        mIsCheckMode = isCheckMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(mContext)
                .inflate(R.layout.act_body_weight_list_list_item_sub, parent, false);
        ViewHolder temp = new ViewHolder(content);

        // Listeners are attached here once per holder, so they read the bound position from the
        // view tag instead of capturing one.
        if (mIsCheckMode) {
            temp.mCbCheckBox.setVisibility(View.VISIBLE);
            temp.mCbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the new state in the tagged item, e.g. a tag of 0 sets mData.get(0)'s
                    // flag; the outer adapter reads these same objects in getChecked.
                    mData.get((int)buttonView.getTag()).setChecked(isChecked);
                }
            });
        } else {
            temp.mLlClickContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onItemClicked(mData.get((int) v.getTag()));
                }
            });
            temp.mCbCheckBox.setVisibility(View.GONE);
        }


        return temp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder
            , int position) {
        // Tags come before setChecked, because setChecked can fire the listener on a recycled
        // holder and the listener picks its item by tag; otherwise the state would land on the
        // item this holder showed before.
        holder.mLlClickContent.setTag(position);
        holder.mCbCheckBox.setTag(position);
        holder.mTvTime.setText(mData.get(position).getTime());
        holder.mTvBodyWeight.setText(mData.get(position).getBodyWeight());
        holder.mCbCheckBox.setChecked(mData.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Neither clear nor addAll notifies; the outer adapter calls notifyDataSetChanged after
     * refilling.
     */
    public void clear() {
        mData.clear();
    }

    /**
     * Adds the item objects themselves, so checkbox changes here are seen through the day's list
     * in BodyWeightListVO.
     */
    public boolean addAll(List<BodyWeightListVO.BodyWeightListItemVO> vos) {
        return mData.addAll(vos);
    }

    /**
     * Marks the items only; checkboxes change on the next bind.
     */
    @Override
    public void checkAll() {
        for (BodyWeightListVO.BodyWeightListItemVO vo : mData) {
            vo.setChecked(true);
        }
    }

    /**
     * Collects getOriData() of the checked items in list order; with items 1 and 3 of four
     * checked, it returns two values, item 1's first.
     */
    @Override
    public List<Integer> getChecked() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0;i < mData.size();i ++) {
            if (mData.get(i).isChecked()) {
                list.add(mData.get(i).getOriData());
            }
        }
        return list;
    }

    /**
     * Fields are filled by ButterKnife.bind from the row layout ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_body_weight)
        TextView mTvBodyWeight;
        @Bind(R.id.cb_check_box)
        AppCompatCheckBox mCbCheckBox;
        @Bind(R.id.ll_click_content)
        LinearLayout mLlClickContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickedCallback {
        void onItemClicked(BodyWeightListVO.BodyWeightListItemVO item);
    }
}
