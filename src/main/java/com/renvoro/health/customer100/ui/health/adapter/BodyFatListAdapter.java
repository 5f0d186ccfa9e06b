/*
 * Shows body fat records as a two-level list, where each outer row holds a date and a nested
 * RecyclerView. That nested list's BodyFatListSubAdapter lists the items for the date. The
 * constructor fixes the mode, and each holder's sub adapter is built either in check mode or with
 * the click callback, then kept in mAdapterList. Check state lives on the item VOs, so checkAll,
 * uncheckAll and getChecked walk every group's items. notifyDataSetChangedParentSub then refreshes
 * the outer list and every tracked sub adapter.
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

/**
 * <pre>
 * 注释: 体脂列表适配器
 * </pre>
 */
public class BodyFatListAdapter
        extends RecyclerView.Adapter<BodyFatListAdapter.ViewHolder>
        implements CheckableEx<Integer>
{
    private List<BodyFatListVO> mData;
    private Context mContext;
    private Boolean mIsCheckMode = false;

    private BodyFatListSubAdapter.OnItemClickedCallback mCallback;

    /**
     * Each sub adapter created in onCreateViewHolder is added here, and none is ever removed, so
     * the list grows with the number of holders the RecyclerView creates.
     */
    private List<RecyclerView.Adapter> mAdapterList = new ArrayList<>();

    public BodyFatListAdapter(Context context
            , List<BodyFatListVO> data
            , BodyFatListSubAdapter.OnItemClickedCallback callback)
    {
        mContext = context;
        mData = data;
        mIsCheckMode = false;
        mCallback = callback;
    }

    public BodyFatListAdapter(Context context
            , List<BodyFatListVO> data
            , boolean isCheckMode)
    {
        mContext = context;
        mData = data;
        mIsCheckMode = isCheckMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View content = LayoutInflater.from(mContext).inflate(R.layout.act_body_fat_list_list_item, parent, false);
        ViewHolder temp = new ViewHolder(content);
        // The layout manager and divider are set once per holder, at creation. Adding the
        // decoration in onBindViewHolder would stack another divider on every rebind.
        temp.mRvList.setLayoutManager(new NoScrollRecViewLinearLayoutManager(mContext));
        temp.mRvList.addItemDecoration(new CustomDividerItemDecoration(mContext, 1, R.drawable.inset_list_divider_1));
        if (mIsCheckMode)
        {
            // Each sub adapter starts with an empty list, and its rows are supplied in
            // onBindViewHolder.
            temp.mRvList.setAdapter(new BodyFatListSubAdapter(mContext, new ArrayList<BodyFatListVO.BodyFatListItemVO>(), true));
            mAdapterList.add(temp.mRvList.getAdapter());
        }
        else
        {
            temp.mRvList.setAdapter(new BodyFatListSubAdapter(mContext, new ArrayList<BodyFatListVO.BodyFatListItemVO>(), mCallback));
            mAdapterList.add(temp.mRvList.getAdapter());
        }
        return temp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // The holder's sub adapter is reused across groups, so it is emptied, refilled with this
        // group's items, and then notified. The cast holds because onCreateViewHolder installs a
        // BodyFatListSubAdapter in both branches.
        holder.mTvDate.setText(mData.get(position).getDate());

        ((BodyFatListSubAdapter) holder.mRvList.getAdapter()).clear();
        ((BodyFatListSubAdapter) holder.mRvList.getAdapter()).addAll(mData.get(position).getList());
        holder.mRvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    /**
     * Notifies this adapter and then every sub adapter in mAdapterList, so that check changes made
     * only on the VOs become visible in every nested list.
     */
    public void notifyDataSetChangedParentSub()
    {
        this.notifyDataSetChanged();
        for (RecyclerView.Adapter ada : mAdapterList)
        {
            ada.notifyDataSetChanged();
        }
    }

    /**
     * Empties the same list object that was passed to the constructor, since the assignment did
     * not copy it. Nothing is notified, so callers refresh afterwards.
     */
    public void clear()
    {
        mData.clear();
    }

    /**
     * Appends to that same list and returns List.addAll's result, which is false when vos is
     * empty. No notification is sent.
     */
    public boolean addAll(List<BodyFatListVO> vos)
    {
        return mData.addAll(vos);
    }

    /**
     * Marks every item in every group as checked. Only the VOs change, so the checkboxes catch up
     * after a refresh such as notifyDataSetChangedParentSub.
     */
    @Override
    public void checkAll()
    {
        for (BodyFatListVO vo : mData)
        {
            for (BodyFatListVO.BodyFatListItemVO vo1 : vo.getList())
            {
                vo1.setChecked(true);
            }
        }
    }

    public void uncheckAll()
    {
        for (BodyFatListVO vo : mData)
        {
            for (BodyFatListVO.BodyFatListItemVO vo1 : vo.getList())
            {
                vo1.setChecked(false);
            }
        }
    }

    /**
     * Collects getOriData of each checked item, in group order and then item order. With groups A
     * {a1 checked, a2} and B {b1 checked}, the result is [a1's value, b1's value]. When nothing is
     * checked, the list is empty.
     */
    @Override
    public List<Integer> getChecked()
    {
        List<Integer> list = new ArrayList<>();
        for (BodyFatListVO vo : mData)
        {
            for (BodyFatListVO.BodyFatListItemVO voSub : vo.getList())
            {
                if (voSub.isChecked())
                {
                    list.add(voSub.getOriData());
                }
            }
        }
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.rv_list)
        RecyclerView mRvList;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
