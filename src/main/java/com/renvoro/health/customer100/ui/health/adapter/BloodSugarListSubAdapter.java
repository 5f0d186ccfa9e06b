/*
 * Shows one blood sugar date group as rows of time-and-state text and blood sugar value. The
 * inherited mIsCheckMode fixes each holder's behaviour when it is created. In check mode the
 * visible checkbox writes into the item VO. Otherwise the checkbox is gone, and tapping the row
 * content passes the item to the callback. Both listeners find their item through the position tag
 * that onBindViewHolder sets.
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

/**
 * <pre>
 * 注释: 血糖列表子适配器
 * </pre>
 */
public class BloodSugarListSubAdapter
        extends ComHealthTitleListSubAdapter<BloodSugarListItemVO, BloodSugarListSubAdapter.ViewHolder>
{
    public BloodSugarListSubAdapter(Context context
            , List<BloodSugarListItemVO> data
            , OnItemClickedCallback callback)
    {
        super(context, data, callback);
    }

    public BloodSugarListSubAdapter(Context context
            , List<BloodSugarListItemVO> data
            , boolean isCheckMode)
    {
        super(context, data, isCheckMode);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View content = LayoutInflater.from(mContext).inflate(R.layout.act_blood_sugar_list_list_item, parent, false);
        ViewHolder temp = new ViewHolder(content);
        // The listener belongs to the holder, not to one item, so it has to locate the item
        // through the tag and not through a captured index.
        if (mIsCheckMode)
        {
            temp.mCbCheckBox.setVisibility(View.VISIBLE);
            temp.mCbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // This unboxes the Integer tag from the latest bind, so the state goes to the
                    // item now displayed in the row.
                    mData.get((int) buttonView.getTag()).setChecked(isChecked);
                }
            });
        }
        else
        {
            temp.mLlClickContent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Click mode looks up the currently bound item through the tag and hands it to
                    // the callback passed at construction.
                    mCallback.onItemClicked(mData.get((int) v.getTag()));
                }
            });
            temp.mCbCheckBox.setVisibility(View.GONE);
        }
        return temp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // These tags must be set before setChecked at the end of this method, because that call
        // can fire the check listener, which reads the tag. For example, a holder rebound from
        // position 2 to 5 then writes item 5's own state back to item 5 and leaves item 2
        // untouched.
        holder.mLlClickContent.setTag(position);
        holder.mCbCheckBox.setTag(position);

        holder.mTvTimeAndStatus.setText(mData.get(position).getTimeAndState());
        holder.mTvBloodSugar.setText(mData.get(position).getBloodSugar());

        // A reused holder keeps the old checkbox state, so every bind restores it from the item.
        holder.mCbCheckBox.setChecked(mData.get(position).isChecked());
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_time_and_status)
        TextView mTvTimeAndStatus;
        @Bind(R.id.tv_blood_sugar)
        TextView mTvBloodSugar;
        @Bind(R.id.cb_check_box)
        AppCompatCheckBox mCbCheckBox;
        @Bind(R.id.ll_click_content)
        LinearLayout mLlClickContent;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // ButterKnife locates the matching $$ViewBinder class by name to fill the @Bind
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
