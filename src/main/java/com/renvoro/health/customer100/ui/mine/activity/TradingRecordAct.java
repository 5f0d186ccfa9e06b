/*
 * Lists the user's wallet transactions. initView sets up a vertical RecyclerView over an empty
 * mData list, and initPresenter asks the presenter for the wallet details. getWalletDetailFinish
 * appends the returned records and redraws the list. The back image closes the screen.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.adapter.TradingRecordAdapter;
import com.renvoro.health.customer100.ui.mine.bean.WalletDetailResult;
import com.renvoro.health.customer100.ui.mine.contract.TradingRecordContract;
import com.renvoro.health.customer100.ui.mine.presenter.TradingRecordPresenter;
import com.cn.alrelio.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordAct extends BaseActivity<TradingRecordPresenter> implements TradingRecordContract.View {
    @Bind(R.id.trading_record_back)
    ImageView trading_record_back;
    @Bind(R.id.trading_record_list)
    RecyclerView trading_record_list;
    private TradingRecordAdapter mTradingRecordAdapter;
    /**
     * mData is created in initView, so getWalletDetailFinish needs initView to have run first.
     */
    List<WalletDetailResult> mData;

    @Override
    public int getLayoutId() {
        return R.layout.act_trading_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        mPresenter.getWalletDetail();


    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        trading_record_list.setLayoutManager(manager);
        mData = new ArrayList<>();
        // The adapter is given mData itself, along with the row layout act_trading_record_item.
        mTradingRecordAdapter = new TradingRecordAdapter(this, R.layout.act_trading_record_item, mData);
        trading_record_list.setAdapter(mTradingRecordAdapter);
    }

    @OnClick({R.id.trading_record_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trading_record_back:
                finish();
                break;
        }
    }

    /**
     * The loading and error callbacks leave the screen unchanged.
     */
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
    public void getFaildMsg(String str) {

    }

    @Override
    public void getWalletDetailFinish(List<WalletDetailResult> walletDetailResult) {
        // Each call appends rather than replaces, so results of three records and then four
        // records leave seven rows.
        mData.addAll(walletDetailResult);
        mTradingRecordAdapter.notifyDataSetChanged();
    }
}
