/*
 * Binds a list of HealthEvaluationPromptVO to rows of four text views, one row per item, in list
 * order. The caller owns the list, and clear and addAll only edit it. A refresh is therefore
 * clear, then addAll, then a notify call made by the caller; without that call the RecyclerView
 * keeps showing the rows it last laid out.
 */
package com.renvoro.health.customer100.ui.health.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvoro.health.customer100.R;

import java.util.List;

/**
 * The prompts of the health evaluation: each row shows a score with its unit, a title and the
 * prompt text.
 */
public class HealthEvaluationAdapter extends RecyclerView.Adapter<HealthEvaluationAdapter.ViewHolder> {
    private List<HealthEvaluationPromptVO> mData;
    private Context mContext;

    /**
     * The list is kept by reference; clear and addAll change it and do not notify.
     */
    public HealthEvaluationAdapter(Context context, List<HealthEvaluationPromptVO> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fra_health_evaluation_list_item_prompt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position maps straight to the list index, and getItemCount reads the size of the
        // same list, so the two stay in step.
        HealthEvaluationPromptVO vo = mData.get(position);
        holder.mTvScore.setText(vo.getScore());
        holder.mTvScoreUnit.setText(vo.getScoreUnit());
        holder.mTvTitle.setText(vo.getTitle());
        holder.mTvContent.setText(vo.getContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
    }

    /**
     * Returns what List.addAll returns, which is true when the list changed; an empty data list
     * adds nothing.
     */
    public boolean addAll(List<HealthEvaluationPromptVO> data) {
        return mData.addAll(data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScore;
        TextView mTvScoreUnit;
        TextView mTvTitle;
        TextView mTvContent;

        /**
         * Looks up the four views once per holder, so binding only has to set text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mTvScore = itemView.findViewById(R.id.tv_score);
            mTvScoreUnit = itemView.findViewById(R.id.tv_score_unit);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
