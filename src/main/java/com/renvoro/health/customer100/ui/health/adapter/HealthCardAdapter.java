/*
 * Adapter for health cards. Blood-pressure cards show two stacked 100dp charts, the upper fed by
 * the first data list and the lower by the second. Every other type hides the upper chart and
 * shows its single list in a 143dp lower chart. Tapping a chart point writes that point's title
 * and x name into the card via changeTitle and rebinds all rows. On a card's first bind the last
 * point is selected and shown; the card's first-load flag is then cleared so later binds keep the
 * user's choice. The details button reports its card through the callback.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;
import com.renvoro.health.customer100.view.LineChartView;
import com.cn.alrelio.common.commonutils.Utils;

import java.util.List;

public class HealthCardAdapter extends RecyclerView.Adapter<HealthCardAdapter.ViewHolder> {
    private Context mContext;
    private List<HealthCardVO> mData;
    /**
     * Called from the details button's click listener.
     */
    private OnToViewDetailsCallback mCallback;

    public HealthCardAdapter(Context context, List<HealthCardVO> list, OnToViewDetailsCallback callback){
        mContext = context;
        mData = list;
        mCallback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(mContext).inflate(R.layout.fra_health_list_item,parent,false);
        ViewHolder temp = new ViewHolder(content);
        // The listener is set once per holder. It looks up the card through the position tag at
        // click time, because recycled holders show different positions and the tag is rewritten
        // on every bind.
        temp.mBtnToViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onToViewDetailsClicked(mData.get((int)v.getTag()));
            }
        });
        return temp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read back by the details click listener.
        holder.mBtnToViewDetails.setTag(position);
        final HealthCardVO healthCardVO = mData.get(position);
        // Calls equals on getType, so a card must have a non-null type.
        if(healthCardVO.getType().equals(HealthCardType.BLOOD_PRESSURE)){
            holder.mLcvHigh.setVisibility(View.VISIBLE);
            holder.mLcvHigh.setEnabled(true);

            // The cast assumes both charts sit in a LinearLayout. Heights are reset on every bind
            // because a recycled holder may come from a card of the other type.
            LinearLayout.LayoutParams layoutParamsH = (LinearLayout.LayoutParams) holder.mLcvHigh.getLayoutParams();
            layoutParamsH.height = Utils.dp2px(mContext,100);
            holder.mLcvHigh.setLayoutParams(layoutParamsH);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mLcvSport.getLayoutParams();
            layoutParams.height = Utils.dp2px(mContext,100);
            holder.mLcvSport.setLayoutParams(layoutParams);

            // The else branch sets these two flags back to true, keeping recycled holders
            // consistent.
            holder.mLcvHigh.setDrawTableLineDown(false);
            holder.mLcvSport.setDrawTableLineUp(false);

            final LineChartView lcvHigh = holder.mLcvHigh;
            // The point's tag must be a CardTitle: another type fails the cast, and null fails
            // changeTitle's precondition. notifyDataSetChanged rebinds every row, not just this
            // one.
            lcvHigh.setOnItemClickListener(new LineChartView.OnItemClickListener() {
                @Override
                public void onItemClick(float x, float y, LineChartView.Data data) {
                    healthCardVO.changeTitle((CardTitle)data.getTag(),data.getXName());
                    notifyDataSetChanged();
                }
            });
            final LineChartView lcv = holder.mLcvSport;
            lcv.setOnItemClickListener(new LineChartView.OnItemClickListener() {
                @Override
                public void onItemClick(float x, float y, LineChartView.Data data) {
                    healthCardVO.changeTitle((CardTitle)data.getTag(),data.getXName());
                    notifyDataSetChanged();
                }
            });
            // Only the lower chart draws x ruler text.
            lcvHigh.setLineTwo(true);
            lcvHigh.setDrawRulerXText(false);
            lcv.setLineTwo(false);
            lcv.setDrawRulerXText(true);

            lcvHigh.setShowTable(true);
            lcvHigh.setBezierLine(true);
            lcvHigh.setCubePoint(false);
            lcvHigh.setMatchParentWidth(true);
            lcvHigh.setStepSpace(50);
            // For blood pressure the upper chart takes the first list and the lower the second; in
            // the else branch the first list goes to the lower chart.
            lcvHigh.setData(healthCardVO.getLineChartDataList());

            lcv.setShowTable(true);
            lcv.setBezierLine(true);
            lcv.setCubePoint(false);
            lcv.setMatchParentWidth(true);
            lcv.setStepSpace(50);
            lcv.setData(healthCardVO.getLineChartDataListTwo());
            // Runs once per card. The upper chart's last point becomes selected and its title and
            // x name become the card's title and time.
            if (healthCardVO.isFirstLoad()){
                lcvHigh.setCurrentCheckedLast();
                healthCardVO.changeTitle((CardTitle) lcvHigh.getLastData().getTag(), lcvHigh.getLastData().getXName());
            }

        } else {
            // The upper chart is hidden and disabled, and the lower one takes a taller height on
            // its own.
            holder.mLcvHigh.setVisibility(View.GONE);
            holder.mLcvHigh.setEnabled(false);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mLcvSport.getLayoutParams();
            layoutParams.height = Utils.dp2px(mContext,143);
            holder.mLcvSport.setLayoutParams(layoutParams);

            holder.mLcvHigh.setDrawTableLineDown(true);
            holder.mLcvSport.setDrawTableLineUp(true);

            // The same point-tap handling as for blood pressure, applied to the only visible
            // chart.
            final LineChartView lcv = holder.mLcvSport;
            lcv.setOnItemClickListener(new LineChartView.OnItemClickListener() {
                @Override
                public void onItemClick(float x, float y, LineChartView.Data data) {
                    healthCardVO.changeTitle((CardTitle)data.getTag(),data.getXName());
                    notifyDataSetChanged();
                }
            });

            lcv.setShowTable(true);
            lcv.setBezierLine(true);
            lcv.setCubePoint(false);
            lcv.setMatchParentWidth(true);
            lcv.setStepSpace(50);
            lcv.setData(healthCardVO.getLineChartDataList());
            // First bind only: selects the lower chart's last point and copies its title and time
            // into the card.
            if (healthCardVO.isFirstLoad()){
                lcv.setCurrentCheckedLast();
                healthCardVO.changeTitle((CardTitle) lcv.getLastData().getTag(), lcv.getLastData().getXName());
            }
        }
        // Cleared on every bind, so last-point selection happens only on a card's first bind;
        // later binds keep whatever changeTitle set.
        healthCardVO.setFirstLoad(false);

        // The text fields are set after the chart code, so they already show any title or time
        // that changeTitle set above.
        holder.mIvTitleImage.setImageResource(healthCardVO.getTitleImage());
        holder.mTvTitleCh.setText(healthCardVO.getTitleCh());
        holder.mTvTitleEn.setText(healthCardVO.getTitleEn());

        holder.mTvCardTitle.setText(healthCardVO.getCardTitle());
        holder.mTvCardTime.setText(healthCardVO.getCardTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //线程安全方法
    public synchronized void clear(){
        mData.clear();
    }

    //线程安全方法
    public synchronized boolean addAll(List<HealthCardVO> vos){
        return mData.addAll(vos);
    }

    /**
     * Views are bound by ButterKnife in the constructor and assigned through the binder class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_title_image)
        ImageView mIvTitleImage;
        @Bind(R.id.tv_title_ch)
        TextView mTvTitleCh;
        @Bind(R.id.tv_title_en)
        TextView mTvTitleEn;
        @Bind(R.id.btn_to_view_details)
        Button mBtnToViewDetails;
        @Bind(R.id.tv_card_title)
        TextView mTvCardTitle;
        @Bind(R.id.tv_card_time)
        TextView mTvCardTime;
        @Bind(R.id.lcv_high)
        LineChartView mLcvHigh;
        @Bind(R.id.lcv_sport)
        LineChartView mLcvSport;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 查看详情回调
     */
    public interface OnToViewDetailsCallback {
        /**
         * Receives the card whose details button was clicked.
         */
        void onToViewDetailsClicked(HealthCardVO healthCardVO);
    }
}
