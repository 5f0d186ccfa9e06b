/*
 * Shows weight readings grouped by day: each outer row has a date label and an inner list driven
 * by its own BodyWeightListSubAdapter. Inner adapters are made once per holder in the mode fixed
 * at construction and refilled on every bind with that day's items, so both levels work on the
 * same item objects. Selection is read and changed across all days from here, and
 * notifyDataSetChangedParentSub redraws the outer list and every inner adapter created so far.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.utils.helper.CustomDividerItemDecoration;
import com.renvoro.health.customer100.view.NoScrollRecViewLinearLayoutManager;
import com.renvoro.health.customer100.view.opreation.CheckableEx;

import java.util.ArrayList;
import java.util.List;

public class BodyWeightListAdapter
        extends RecyclerView.Adapter<BodyWeightListAdapter.ViewHolder>
        implements CheckableEx<Integer> {

    private Context mContext;
    private List<BodyWeightListVO> mData;
    private BodyWeightListSubAdapter.OnItemClickedCallback mCallback;
    private Boolean mIsCheckMode = false;
    /**
     * Every inner adapter made in onCreateViewHolder, kept so notifyDataSetChangedParentSub can
     * reach them; entries are only added.
     */
    private List<RecyclerView.Adapter> mAdapterList = new ArrayList<>();

    public BodyWeightListAdapter(Context context,
                                 List<BodyWeightListVO> data,
                                 BodyWeightListSubAdapter.OnItemClickedCallback callback) {
        mContext = context;
        mData = data;
        mIsCheckMode = false;
        mCallback = callback;
    }

    /**
     * Check mode when isCheckMode is true; no callback is stored here, so mCallback stays null.
     */
    public BodyWeightListAdapter(Context context,
                                 List<BodyWeightListVO> data,
                                 boolean isCheckMode) {
        mContext = context;
        mData = data;
        mIsCheckMode = isCheckMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(mContext)
                .inflate(R.layout.act_body_weight_list_list_item, parent, false);
        ViewHolder temp = new ViewHolder(content);

        // Layout manager and divider are set once per holder, since adding the decoration on every
        // bind would stack one more divider each time.
        temp.mRvList.setLayoutManager(new NoScrollRecViewLinearLayoutManager(mContext));
        temp.mRvList.addItemDecoration(
                new CustomDividerItemDecoration(
                        mContext, 1
                        , R.drawable.inset_list_divider_1));
        // The inner adapter starts with an empty list of its own; onBindViewHolder fills it for
        // the bound day.
        if (mIsCheckMode) {
            temp.mRvList.setAdapter(new BodyWeightListSubAdapter(mContext,
                    new ArrayList<BodyWeightListVO.BodyWeightListItemVO>(), true));
            mAdapterList.add(temp.mRvList.getAdapter());
        } else {
            temp.mRvList.setAdapter(new BodyWeightListSubAdapter(mContext,
                    new ArrayList<BodyWeightListVO.BodyWeightListItemVO>(), mCallback));
            mAdapterList.add(temp.mRvList.getAdapter());
        }

        return temp;
    }

    @Override
    public void onBindViewHolder(BodyWeightListAdapter.ViewHolder holder
            , int position) {
        // Refills the reused inner adapter: clear then addAll put in this day's items, e.g.
        // binding position 1 shows mData.get(1)'s items even if the holder last showed day 0, and
        // the notify then redraws the inner list.
        holder.mTvDate.setText(mData.get(position).getDate());
        ((BodyWeightListSubAdapter)holder.mRvList.getAdapter()).clear();
        ((BodyWeightListSubAdapter)holder.mRvList.getAdapter()).addAll(mData.get(position).getList());
        holder.mRvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Use after bulk changes, since checkAll, uncheckAll, clear and addAll change data without
     * notifying.
     */
    public void notifyDataSetChangedParentSub() {
        this.notifyDataSetChanged();
        for (RecyclerView.Adapter ada : mAdapterList) {
            ada.notifyDataSetChanged();
        }
    }

    /**
     * Empties the list passed to the constructor, which is held by reference.
     */
    public void clear() {
        mData.clear();
    }

    public boolean addAll(List<BodyWeightListVO> vos) {
        return mData.addAll(vos);
    }

    /**
     * Marks every item of every day; the checkboxes update only after a notify.
     */
    @Override
    public void checkAll() {
        for (BodyWeightListVO vo : mData) {
            for (BodyWeightListVO.BodyWeightListItemVO item : vo.getList()) {
                item.setChecked(true);
            }
        }
    }

    public void uncheckAll() {
        for (BodyWeightListVO vo : mData) {
            for (BodyWeightListVO.BodyWeightListItemVO item : vo.getList()) {
                item.setChecked(false);
            }
        }
    }

    /**
     * Walks days in order and items within each day; day 0 with item A checked and day 1 with B
     * and C checked gives the getOriData values of A, B, C in that order. Inner adapters write
     * checkbox changes into these same item objects, so selections made in any inner list show up
     * here.
     */
    @Override
    public List<Integer> getChecked() {
        List<Integer> list = new ArrayList<>();
        for (BodyWeightListVO vo : mData) {
            for (BodyWeightListVO.BodyWeightListItemVO voSub : vo.getList()) {
                if (voSub.isChecked()) {
                    list.add(voSub.getOriData());
                }
            }
        }
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.rv_list)
        RecyclerView mRvList;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
