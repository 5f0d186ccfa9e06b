/*
 * Lists InquiryRecordVO entries as rows of five text lines: date, name, diagnosis, symptom and
 * advice. The list passed to the constructor is used directly, so clear and addAll edit that same
 * list. Neither fires a change notification, so the caller must notify the RecyclerView after
 * either one before the rows redraw.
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

public class InquiryRecordAdapter extends RecyclerView.Adapter<InquiryRecordAdapter.ViewHolder> {
    private List<InquiryRecordVO> mData;
    private Context mContext;

    public InquiryRecordAdapter(Context context, List<InquiryRecordVO> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params to the row while
        // leaving the attaching itself to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fra_inquiry_record_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each string goes to setText unchanged, and a null value shows as empty text.
        holder.mTvDate.setText(mData.get(position).getDate());
        holder.mTvName.setText(mData.get(position).getName());
        holder.mTvDiagnosis.setText(mData.get(position).getDiagnosis());
        holder.mTvSymptom.setText(mData.get(position).getSymptom());
        holder.mTvAdvises.setText(mData.get(position).getAdvises());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
    }

    /**
     * Returns true when the list changed, as List.addAll does, so an empty argument gives false;
     * the new rows appear only after the caller notifies.
     */
    public boolean addAll(List<InquiryRecordVO> data) {
        return mData.addAll(data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_diagnosis)
        TextView mTvDiagnosis;
        @Bind(R.id.tv_symptom)
        TextView mTvSymptom;
        @Bind(R.id.tv_advises)
        TextView mTvAdvises;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
