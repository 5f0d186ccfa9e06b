/*
 * Shows the inquiry record list with pull-to-refresh and load-more paging, both driven by the
 * presenter. Pulling down asks the presenter to reload, and pulling up asks it for the next batch.
 * The presenter replies through updateData or showMoreData, then calls finishViewUpdateData or
 * finishViewMoreData to end the matching animation. autoRefresh at the end of setup starts the
 * first load.
 */
package com.renvoro.health.customer100.ui.health.activity.report.fra;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.adapter.report.InquiryRecordAdapter;
import com.renvoro.health.customer100.ui.health.adapter.report.InquiryRecordVO;
import com.renvoro.health.customer100.ui.health.contract.report.InquiryRecordContract;
import com.renvoro.health.customer100.ui.health.presenter.InquiryRecordPresenter;
import com.renvoro.health.customer100.utils.helper.CustomDividerItemDecoration;
import com.cn.alrelio.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Explanation：问诊记录列表模块
 */
public class InquiryRecordFragment extends BaseFragment<InquiryRecordPresenter> implements InquiryRecordContract.View {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;


    @Override
    protected int getLayoutResource() {
        return R.layout.fra_inquiry_record;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

        // The gesture listeners only call the presenter; the list changes later, in the contract
        // callbacks.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.updateData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getMoreData();

            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new CustomDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.list_divider_1));
        // The adapter starts with an empty list, so the callbacks can cast getAdapter() and fill
        // it directly.
        mRvList.setAdapter(new InquiryRecordAdapter(getContext(), new ArrayList<>()));
        // setVM comes before autoRefresh, because autoRefresh fires the refresh listener, which
        // calls the presenter.
        mPresenter.setVM(this);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateData(List<InquiryRecordVO> vos) {

        ((InquiryRecordAdapter) mRvList.getAdapter()).clear();
        ((InquiryRecordAdapter) mRvList.getAdapter()).addAll(vos);
        // A refresh replaces all rows: with 3 old rows and 5 new, 5 are shown.
        mRvList.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void showMoreData(List<InquiryRecordVO> vos) {
        ((InquiryRecordAdapter) mRvList.getAdapter()).addAll(vos);
        // Load-more appends rows: with 5 shown and 10 more arriving, 15 are shown.
        mRvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void finishViewUpdateData() {
        // The header stays in its refreshing state until this is called.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishViewMoreData() {
        // The footer keeps its loading state until this is called.
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {


    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {
        showMsg(msg);
    }
}
