/*
 * Outer RecyclerView adapter. Each row shows a group's date above a nested RecyclerView listing
 * that group's items. Every new row gets its nested adapter from the AdapterInstance factory: the
 * check-mode adapter or the normal-mode one, depending on which constructor was used. Each adapter
 * handed out is also recorded so that all of them can be refreshed together. Binding moves a
 * group's items into the row's nested adapter. checkAll, uncheckAll and getChecked work straight
 * on the group data, so after a check change the caller must call notifyDataSetChangedParentSub to
 * redraw.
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
import com.renvoro.health.customer100.utils.google.guava.Preconditions;
import com.renvoro.health.customer100.utils.helper.CustomDividerItemDecoration;
import com.renvoro.health.customer100.view.NoScrollRecViewLinearLayoutManager;
import com.renvoro.health.customer100.view.opreation.CheckableEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用健康首标题栏adapter
 */
public abstract class ComHealthTitleListAdapter<PAR extends ComHealthTitleListVO> extends RecyclerView.Adapter<ComHealthTitleListAdapter.ViewHolder> implements CheckableEx<Integer> {
    private Context mContext;
    /**
     * Fixed at construction. It decides which factory method supplies nested adapters in
     * onCreateViewHolder.
     */
    private Boolean mIsCheckMode = false;
    private List<PAR> mData;
    /**
     * Grows by one for every ViewHolder created and is never trimmed.
     * notifyDataSetChangedParentSub walks it.
     */
    private List<RecyclerView.Adapter> mAdapterList  = new ArrayList<>();
    private AdapterInstance mAdapterInstance;
    /**
     * Normal-mode constructor. The list reference is kept as given, so clear and addAll change the
     * caller's list.
     */
    public ComHealthTitleListAdapter(Context context,List<PAR> data,AdapterInstance adapterInstance){
        mContext = context;
        mData = data;
        mIsCheckMode = false;
        this.mAdapterInstance = adapterInstance;
    }
    /**
     * Check-mode constructor. The boolean only picks this overload, and passing false fails the
     * precondition check before any field is set.
     */
    public ComHealthTitleListAdapter(Context context,List<PAR> data,boolean isCheckMode,AdapterInstance adapterInstance){
        Preconditions.checkArgument(isCheckMode,"isCheckMode must be true!");
        mContext = context;
        mData = data;
        mIsCheckMode = true;
        this.mAdapterInstance = adapterInstance;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View content = LayoutInflater.from(mContext).inflate(R.layout.act_health_com_title_list_list_item,parent,false);
        ViewHolder temp = new ViewHolder(content);
        temp.mRvList.setLayoutManager(new NoScrollRecViewLinearLayoutManager(mContext));
        temp.mRvList.addItemDecoration(new CustomDividerItemDecoration(mContext, 1,R.drawable.inset_list_divider_1));
        // Both branches attach the factory's adapter to this row's nested list and record it, so
        // the refresh list matches the created rows.
        if(mIsCheckMode){
            temp.mRvList.setAdapter(mAdapterInstance.getCheckMode());
            mAdapterList.add(temp.mRvList.getAdapter());
        } else {
           temp.mRvList.setAdapter(mAdapterInstance.getNormalMode());
            mAdapterList.add(temp.mRvList.getAdapter());
        }
        return temp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The casts hold because the factory's methods are declared to return
        // ComHealthTitleListSubAdapter. Clearing first stops a recycled row from keeping the
        // previous group's items.
        holder.mTvDate.setText(mData.get(position).getDate());
        ((ComHealthTitleListSubAdapter) holder.mRvList.getAdapter()).clear();
        ((ComHealthTitleListSubAdapter) holder.mRvList.getAdapter()).addAll(mData.get(position).getList());
        // The nested adapter is not told about clear/addAll, so it must be notified here to redraw
        // the new group.
        holder.mRvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Refreshes the outer list and every nested adapter ever handed out. Use it after check
     * changes or data replacement.
     */
    public void notifyDataSetChangedParentSub() {
        this.notifyDataSetChanged();
        for(RecyclerView.Adapter ada : mAdapterList){
            ada.notifyDataSetChanged();
        }
    }

    /**
     * Only changes the list; the caller must notify afterwards.
     */
    public void clear() {
        mData.clear();
    }

    public boolean addAll(List<PAR> vos) {
        return mData.addAll(vos);
    }

    @Override
    public void checkAll() {
        // PAR is bounded by the raw ComHealthTitleListVO, so getList yields a raw List whose
        // elements are Object. That is why each item is cast back to ComHealthTitleListItemVO.
        for(PAR vo : mData){
            for(Object voSub : vo.getList()){
                ((ComHealthTitleListItemVO)voSub).setChecked(true);
            }
        }

    }

    /**
     * Mirror of checkAll. It sets every item of every group to unchecked without any notify.
     */
    public void uncheckAll(){
        for(PAR vo : mData){
            for(Object voSub : vo.getList()){
                ((ComHealthTitleListItemVO)voSub).setChecked(false);
            }
        }
    }

    @Override
    public List<Integer> getChecked() {
        List<Integer> list = new ArrayList<>();
        for(PAR vo : mData){
            for(Object voSub : vo.getList()){
                if(((ComHealthTitleListItemVO)voSub).isChecked()){
                    list.add(((ComHealthTitleListItemVO)voSub).getOriData());
                }
            }
        }
        return list;
    }

    /**
     * Fields are package-private so the binder class can assign them. ButterKnife.bind fills them
     * in the constructor.
     */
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

    /**
     * Supplies the nested adapter for each newly created row. Only getCheckMode or only
     * getNormalMode is ever called, matching the outer adapter's mode.
     */
    public interface AdapterInstance {
        ComHealthTitleListSubAdapter getCheckMode();
        ComHealthTitleListSubAdapter getNormalMode();
    }
}
