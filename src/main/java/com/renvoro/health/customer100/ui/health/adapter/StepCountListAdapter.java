/*
 * Lists daily step counts, with a date and a count per row, and either reports a tapped item or
 * lets the user tick several. The constructor fixes the mode. A callback makes each row clickable
 * and hides the checkbox, while isCheckMode true shows the checkbox and mirrors its state into the
 * item. Positions are kept as view tags during binding so the listeners reach the right item, and
 * getChecked turns the ticked items into their getOriData values.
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

public class StepCountListAdapter extends RecyclerView.Adapter<StepCountListAdapter.ViewHolder> implements CheckableEx<Integer> {

    private boolean mIsCheckMode = false;
    private Context mContext;
    /**
     * Held by reference, so clear and addAll also change the list the caller passed in.
     */
    private List<StepCountListVO> mData;
    private StepCountListAdapter.OnItemClickedCallback mCallback;

    public interface OnItemClickedCallback {
        void onItemClicked(StepCountListVO stepCountListVO);
    }

    public StepCountListAdapter(Context context, List<StepCountListVO> data, OnItemClickedCallback callback) {
        mContext = context;
        mData = data;
        mCallback = callback;
        mIsCheckMode = false;
    }

    public StepCountListAdapter(Context context, List<StepCountListVO> data, boolean isCheckMode) {
        mContext = context;
        mData = data;
        mCallback = null;
        mIsCheckMode = isCheckMode;
    }

    @Override
    public StepCountListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(mContext).inflate(R.layout.act_step_count_list_list_item,
                parent, false);
        ViewHolder temp = new ViewHolder(content);
        // The choice is made once per holder. mIsCheckMode is set only by the constructors, so all
        // rows of one adapter behave alike.
        if (mIsCheckMode) {
            temp.mCbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mData.get((Integer) buttonView.getTag()).setChecked(isChecked);
                }
            });
            temp.mCbCheckBox.setVisibility(View.VISIBLE);
        } else {
            temp.mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is the row container, whose tag holds the position set in
                    // onBindViewHolder.
                    mCallback.onItemClicked(mData.get((Integer) v.getTag()));
                }
            });
            temp.mCbCheckBox.setVisibility(View.GONE);
        }

        return temp;
    }

    @Override
    public void onBindViewHolder(StepCountListAdapter.ViewHolder holder, int position) {
        holder.mTvDate.setText(mData.get(position).getDate());
        holder.mTvStepCount.setText(mData.get(position).getStepCount());
        // Both tags are set before setChecked, which triggers the checkbox listener when the state
        // changes. On a recycled holder the listener would otherwise write into the item bound
        // earlier.
        holder.mCbCheckBox.setTag(position);
        holder.mContent.setTag(position);
        holder.mCbCheckBox.setChecked(mData.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
    }

    /**
     * Appends to the shared list and returns the result of List.addAll; the view is not notified
     * here.
     */
    public boolean addAll(@NonNull Collection<? extends StepCountListVO> c) {
        return mData.addAll(c);
    }

    @Override
    public void checkAll() {
        for (StepCountListVO vo : mData) {
            vo.setChecked(true);
        }
    }

    public void uncheckAll() {
        for (StepCountListVO vo : mData) {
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
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_step_count)
        TextView mTvStepCount;
        @Bind(R.id.cb_check_box)
        AppCompatCheckBox mCbCheckBox;
        @Bind(R.id.ll_content)
        LinearLayout mContent;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
