/*
 * Shows heart-rate readings as rows with a time, a heart-rate value, an image and a checkbox, in
 * one of two modes fixed when each holder is made. In check mode the checkbox is visible and its
 * changes are written back to the item's checked flag. Otherwise the checkbox is hidden and a tap
 * on the row hands the item to the callback. Each listener finds its item through the adapter
 * position stored as a tag on the view during binding.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

import java.util.List;

public class HeartRateListSubAdapter extends ComHealthTitleListSubAdapter<HeartRateListItemVO, HeartRateListSubAdapter.ViewHolder> {

    public HeartRateListSubAdapter(Context context, List<HeartRateListItemVO> data,
                                   OnItemClickedCallback callback) {
        super(context, data, callback);
    }

    public HeartRateListSubAdapter(Context context, List<HeartRateListItemVO> data, boolean isCheckMode) {
        super(context, data, isCheckMode);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach lets the RecyclerView add the row to the parent itself.
        View content = LayoutInflater.from(mContext).inflate(R.layout.act_heart_rate_list_list_item,
                parent, false);
        ViewHolder temp = new ViewHolder(content);
        if (mIsCheckMode) {
            temp.mCbCheckBox.setVisibility(View.VISIBLE);
            temp.mCbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag holds the position set in onBindViewHolder, so a recycled holder
                    // writes to the item it currently shows.
                    mData.get((Integer) buttonView.getTag()).setChecked(isChecked);
                }
            });
        } else {
            temp.mLlClickContent.setOnClickListener(new View.OnClickListener() {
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
        // Tags are set before setChecked below because setChecked fires the listener when the
        // state changes. The listener must then read this position and not the holder's previous
        // one.
        holder.mLlClickContent.setTag(position);
        holder.mCbCheckBox.setTag(position);

        holder.mTvTime.setText(mData.get(position).getTime());
        holder.mTvHeartRate.setText(mData.get(position).getHeartRate());
        holder.mCbCheckBox.setChecked(mData.get(position).isChecked());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_heart_rate)
        TextView mTvHeartRate;
        @Bind(R.id.cb_check_box)
        AppCompatCheckBox mCbCheckBox;
        @Bind(R.id.ll_click_content)
        LinearLayout mLlClickContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
