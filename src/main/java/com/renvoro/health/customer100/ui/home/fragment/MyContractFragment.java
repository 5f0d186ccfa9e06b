/*
 * Shows the signed doctor list when the INTENT_INT_INDEX argument is 0, otherwise the attention
 * list, with pull-to-refresh at both ends. The index picks which presenter request every load
 * sends, and both answer through getDoctorListFinish. Pulling down sets ifClear and offset 0 so
 * the reply replaces the list; pulling up sends the current row count to fetch the next page. Each
 * reply or failure ends the refresh indicator.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.adapter.MyDoctorAdapter;
import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.renvoro.health.customer100.ui.home.contract.MyDoctorsContract;
import com.renvoro.health.customer100.ui.home.presenter.MyDoctorsPresenter;
import com.cn.alrelio.common.base.BaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭医生界面   签约医生 / 关注医生
 */
public class MyContractFragment extends BaseFragment<MyDoctorsPresenter>implements MyDoctorsContract.View{

   @Bind(R.id.mycontract_recyclerView)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Count of rows held, used as the offset of the next request.
     */
    int currentPosition = 0;
    boolean ifClear = false; //下次返回结果时是否先清空列表（下拉刷新）
    int fragmentIndex;

    private RecyclerView recyclerView;

    MyDoctorAdapter mAdapter;

    List<MyDoctorsResult> mData;

    public static String INTENT_INT_INDEX="INTENT_INT_INDEX";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mycontract;
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    // A missing key reads as 0, the signed list; the adapter made in initView also receives this
    // index.
    fragmentIndex= getArguments().getInt(INTENT_INT_INDEX,0);

        if (fragmentIndex==0){
            mPresenter.getSignedDoctorList(currentPosition);
        }else {
            mPresenter.getAttentionDoctorList(currentPosition);
        }

    }

    @Override
    protected void initView() {
        mData=new ArrayList<>();
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // BOTH enables the pull-down and pull-up callbacks below.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: with 15 rows held, pulling down asks for offset 0, and a reply of 10
                // rows replaces the list, leaving currentPosition at 10.
                ifClear = true;
                currentPosition=0;
                if (fragmentIndex==0){
                    mPresenter.getSignedDoctorList(currentPosition);
                }else {
                    mPresenter.getAttentionDoctorList(currentPosition);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Appends from the current count; with 20 rows held this asks from offset 20.
                if (fragmentIndex==0){
                    mPresenter.getSignedDoctorList(currentPosition);
                }else {
                    mPresenter.getAttentionDoctorList(currentPosition);
                }
            }
        });
        mAdapter=new MyDoctorAdapter(getActivity(),R.layout.fragment_mycontract_item,mData,fragmentIndex);
        recyclerView.setAdapter(mAdapter);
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
        // ifClear stays set after a failed pull-down, so the next successful reply still empties
        // the list first.
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void getDoctorListFinish(List<MyDoctorsResult> result) {
        // result must be non-null since its size is read; an empty reply keeps currentPosition, or
        // leaves it at 0 after a clear.
        if (ifClear) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            ifClear = false;
            currentPosition = 0;
        }
        if (result.size() != 0) {
            mData.addAll(result);
            currentPosition=mData.size();
            mAdapter.notifyDataSetChanged();

        }
        // Runs for every reply, empty or not, so the refresh indicator always stops.
        pullToRefreshRecyclerView.onRefreshComplete();
    }
}
