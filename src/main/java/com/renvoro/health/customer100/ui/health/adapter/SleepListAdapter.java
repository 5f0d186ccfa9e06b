/*
 * Lists daily sleep records (date, deep and shallow sleep, awake count) in a RecyclerView, and
 * lets a caller either open one record or pick several. The constructor chosen fixes the mode.
 * With a callback, a tap on a row passes its SleepListVO on. With isCheckMode true, each row's
 * checkbox is shown and writes its state into the item. Both listeners locate their item through
 * the adapter position stored as a tag during binding, and getChecked later collects the checked
 * items' getOriData values.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import java.util.Collection;
import java.util.List;

public class SleepListAdapter extends RecyclerView.Adapter<SleepListAdapter.ViewHolder> implements CheckableEx<Integer> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so clear and addAll below change it in place.
     */
    private List<SleepListVO> mData;
    private OnItemClickedCallback mCallback;
    private Boolean mIsCheckMode = false;

    public interface OnItemClickedCallback {
        void onItemClicked(SleepListVO sleepListVO);
    }

    public SleepListAdapter(Context context, List<SleepListVO> data, OnItemClickedCallback callback) {
        mContext = context;
        mData = data;
        mCallback = callback;
        mIsCheckMode = false;
    }

    public SleepListAdapter(Context context, List<SleepListVO> data, boolean isCheckMode) {
        mContext = context;
        mData = data;
        mCallback = null;
        mIsCheckMode = isCheckMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(mContext).inflate(R.layout.act_sleep_list_list_item,
                parent, false);
        ViewHolder temp = new ViewHolder(content);
        // mIsCheckMode is set only in the constructors, so every holder of one adapter gets the
        // same listeners and checkbox visibility.
        if (mIsCheckMode) {
            temp.mCbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mData.get((Integer) buttonView.getTag()).setChecked(isChecked);
                }
            });
            temp.mCbCheckBox.setVisibility(View.VISIBLE);
        } else {
            temp.mLlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onItemClicked(mData.get((Integer) v.getTag()));
                }
            });
            temp.mCbCheckBox.setVisibility(View.GONE);
        }

        return temp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Tags are set before setChecked because setChecked fires the listener when the state
        // changes. On a recycled holder the listener must then write to this position's item, not
        // the previous one.
        holder.mLlContent.setTag(position);
        holder.mCbCheckBox.setTag(position);

        holder.mTvDate.setText(mData.get(position).getDate());
        holder.mTvDeepSleepTime.setText(mData.get(position).getDeepTime());
        holder.mTvShallowSleepTime.setText(mData.get(position).getShallowTime());
        holder.mTvWideAwakeTimes.setText(mData.get(position).getAwakeTimes());
        holder.mCbCheckBox.setChecked(mData.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only the list changes; the RecyclerView is not notified here, so the caller refreshes it.
     */
    public void clear() {
        mData.clear();
    }

    public boolean addAll(@NonNull Collection<? extends SleepListVO> c) {
        return mData.addAll(c);
    }

    @Override
    public void checkAll() {
        for (SleepListVO vo : mData) {
            vo.setChecked(true);
        }
    }

    public void uncheckAll() {
        for (SleepListVO vo : mData) {
            vo.setChecked(false);
        }
    }

    @Override
    public List<Integer> getChecked() {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChecked()) {
                list.add(mData.get(i).getOriData());
            }
        }
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_content)
        LinearLayout mLlContent;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_deep_sleep_time)
        TextView mTvDeepSleepTime;
        @Bind(R.id.tv_shallow_sleep_time)
        TextView mTvShallowSleepTime;
        @Bind(R.id.tv_wide_awake_times)
        TextView mTvWideAwakeTimes;
        @Bind(R.id.cb_check_box)
        AppCompatCheckBox mCbCheckBox;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
