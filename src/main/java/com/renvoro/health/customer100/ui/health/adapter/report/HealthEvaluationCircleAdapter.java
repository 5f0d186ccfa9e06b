/*
 * Shows each HealthEvaluationCircleVO as one row with a circular score bar, the score as text and
 * a type label. The adapter keeps the list object it was given, so clear and addAll change the
 * caller's list too. Neither method calls a notify method, so the caller must notify the
 * RecyclerView afterwards for rows to redraw.
 */
package com.renvoro.health.customer100.ui.health.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

import java.util.List;

import online.bellenex.CircleProgressBar;

public class HealthEvaluationCircleAdapter extends RecyclerView.Adapter<HealthEvaluationCircleAdapter.ViewHolder> {
    private List<HealthEvaluationCircleVO> mData;
    private Context mContext;

    /**
     * Both arguments must be non-null: rows are inflated with the context, and getItemCount reads
     * the list's size.
     */
    public HealthEvaluationCircleAdapter(Context context, List<HealthEvaluationCircleVO> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fra_health_evaluation_list_item_circle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mCpbProgressScore.setProgressWithAnimation(mData.get(position).getScore());
        holder.mCpbProgressScore.setColor(mData.get(position).getStatus().color());
        holder.mTvType.setText(mData.get(position).getType());
        // String.valueOf is needed because setText with a plain int would treat it as a string
        // resource id; a score of 85 is shown as "85".
        holder.mTvScore.setText(String.valueOf(mData.get(position).getScore()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
    }

    public boolean addAll(List<HealthEvaluationCircleVO> data) {
        return mData.addAll(data);
    }

    /**
     * The fields stay package-private so the ViewBinder class in this package can assign them
     * directly when ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_score)
        TextView mTvScore;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.cpb_progress_score)
        CircleProgressBar mCpbProgressScore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
