/*
 * Shows a deposit history as a vertical list. initPresenter registers this activity with the
 * presenter and immediately asks for the deposit details. The presenter answers through
 * getDepositDetailFinish, which appends the records to mData. Because mData is the same list the
 * adapter was built on in initView, appending and notifying the adapter is enough to redraw.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.adapter.DepositDetailsAdapter;
import com.renvoro.health.customer100.ui.mine.bean.DepositDetailsData;
import com.renvoro.health.customer100.ui.mine.contract.DepositDetailsContract;
import com.renvoro.health.customer100.ui.mine.presenter.DepositDetailsPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class DepositDetailsAct extends BaseActivity<DepositDetailsPresenter> implements DepositDetailsContract.View {
    @Bind(R.id.deposit_detail_list)
    RecyclerView deposit_detail_list;

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    /**
     * This backing list is owned by this activity and shared with mDepositDetailsAdapter. It must
     * exist before any result arrives, since getDepositDetailFinish calls addAll on it.
     */
    List<DepositDetailsData> mData;
    private DepositDetailsAdapter mDepositDetailsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_deposit_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        mPresenter.getDepositDetail();
    }

    @Override
    public void initView() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        deposit_detail_list.setLayoutManager(manager);
        mData = new ArrayList<>();
        // Each row is inflated from act_deposit_details_item.
        mDepositDetailsAdapter = new DepositDetailsAdapter(this,R.layout.act_deposit_details_item,mData);
        deposit_detail_list.setAdapter(mDepositDetailsAdapter);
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

    }

    @Override
    public void getDepositDetailFinish(List<DepositDetailsData> result) {
        // A null result leaves the list unchanged. A non-null one is added after the existing
        // rows, so a second call appends rather than replaces: 3 records followed by 2 more give 5
        // rows.
        if (result != null){
            mData.addAll(result);
            mDepositDetailsAdapter.notifyDataSetChanged();
        }
    }
}
