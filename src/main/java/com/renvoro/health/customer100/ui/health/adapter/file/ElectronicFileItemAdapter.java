/*
 * Shows a vertical list of file entries, each with a date, a hospital and a horizontal strip of
 * images held in its own nested list. Each holder gets its image list, layout manager, spacing and
 * image adapter once when it is created. Every bind empties that image adapter and refills it with
 * the entry's image URLs. Tapping a row's click area sends its entry to the callback, and the
 * position comes from the view's tag.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.utils.helper.HeadEndSpacingItemDecoration;
import com.renvoro.health.customer100.view.CompatViewPageRecyclerView;
import com.cn.alrelio.common.commonutils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ElectronicFileItemAdapter extends RecyclerView.Adapter<ElectronicFileItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ElectronicFileItemVO> mData;
    private OnItemClickedCallback mCallback;

    public ElectronicFileItemAdapter(Context context, List<ElectronicFileItemVO> data, OnItemClickedCallback callback) {
        mContext = context;
        mData = data;
        mCallback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(mContext).inflate(R.layout.fra_electronic_file_list_item, parent, false);
        ViewHolder tmp = new ViewHolder(content);
        // The nested list is horizontal and is set up once per holder, so recycled rows keep their
        // layout manager and decoration instead of stacking extra decorations.
        tmp.mRvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // dp2px turns the 5 dp and 15 dp values into pixels for the current screen density.
        tmp.mRvList.addItemDecoration(new HeadEndSpacingItemDecoration(1, Utils.dp2px(mContext, 5), false, Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 15), false));
        // The image adapter starts empty; onBindViewHolder swaps in each entry's images.
        tmp.mRvList.setAdapter(new ElectronicFileImageAdapter(mContext, new ArrayList<String>()));
        tmp.mLlClickAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position from the latest bind, so the callback gets the entry
                // currently shown in this row.
                mCallback.onItemClicked(mData.get((int) v.getTag()));
            }
        });
        return tmp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mLlClickAll.setTag(position);
        holder.mTvDate.setText(mData.get(position).getDate());
        holder.mTvHospital.setText(mData.get(position).getHospital());
        ((ElectronicFileImageAdapter) holder.mRvList.getAdapter()).clear();
        ((ElectronicFileImageAdapter) holder.mRvList.getAdapter()).addAll(mData.get(position).getUrlImage());

        // The nested adapter is refreshed only after it has been cleared and refilled, so a
        // recycled row shows none of the previous entry's images.
        holder.mRvList.getAdapter().notifyDataSetChanged();
        System.out.println(">>>>>>>>>>>>>>>>>>>>data : pos " + position + " " + String.valueOf(mData.get(position)));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * clear and addAll change the shared list without notifying the adapter, so the caller has to
     * trigger the refresh.
     */
    public void clear() {
        mData.clear();
    }

    public boolean addAll(List<ElectronicFileItemVO> vos) {
        return mData.addAll(vos);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_hospital)
        TextView mTvHospital;
        @Bind(R.id.ll_click_all)
        LinearLayout mLlClickAll;
        @Bind(R.id.rv_list)
        CompatViewPageRecyclerView mRvList;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickedCallback {
        void onItemClicked(ElectronicFileItemVO vo);
    }
}
