/*
 * Shows a pull-to-refresh list of body weight entries and drives it through
 * BodyWeightListPresenter. The launch extras choose one of two modes: a normal mode with record,
 * measure and delete rows, or an edit mode with select-all and delete rows, where delete removes
 * the checked entries. Refresh and load-more gestures call the presenter. The presenter answers
 * through updateData or showMoreData, which replace or append the adapter's groups, and through
 * finishViewUpdateData or finishViewMoreData, which close the gesture. Every onResume starts an
 * automatic refresh, so the list reloads whenever the screen returns to the front.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.adapter.BodyWeightListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BodyWeightListSubAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BodyWeightListVO;
import com.renvoro.health.customer100.ui.health.contract.BodyWeightListContract;
import com.renvoro.health.customer100.ui.health.presenter.weight.BodyWeightListPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BodyWeightListActivity
    extends BaseActivity<BodyWeightListPresenter>
    implements BodyWeightListContract.View
{
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_click_record)
    LinearLayout mLlClickRecord;
    @Bind(R.id.ll_click_measure)
    LinearLayout mLlClickMeasure;
    @Bind(R.id.ll_click_select_all)
    LinearLayout mLlClickSelectAll;
    @Bind(R.id.ll_click_delete)
    LinearLayout mLlClickDelete;
    
    /**
     * Set only in initPresenter, from the launch extras; decides what the delete row does and
     * whether closing this screen also closes the one before it.
     */
    public boolean mIsEditMode = false;
    
    /**
     * Extras key and value read in initPresenter and written when the normal-mode delete row
     * reopens this screen; any other value, or no extras, gives normal mode.
     */
    public static final String START_MODE_KEY = "START_MODE_KEY";
    public static final String START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";
    
    @Override
    public int getLayoutId()
    {
        // Layout resource that must hold every id bound by the ViewBinder, or binding fails.
        return R.layout.act_body_weight_list;
    }
    
    @Override
    public void initPresenter()
    {
        // The left title button goes through finishActivity, which in normal mode also closes the
        // previous screen; the right one closes only the current activity through AppManager.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishActivity();
            }
        });
        
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        
        // Without START_MODE_VALUE_EDIT in the extras the normal layout and an item-click adapter
        // are set up; with START_MODE_VALUE_EDIT the edit layout and an adapter built with true are set.
        Bundle aBundle= getIntent().getExtras();
        if ( aBundle != null && aBundle.getString(START_MODE_KEY, "").compareTo(START_MODE_VALUE_EDIT) == 0 ){
            String aStartMode = aBundle.getString(START_MODE_KEY, "");
            if ( aStartMode.compareTo(START_MODE_VALUE_EDIT) == 0 ){
                mIsEditMode = true;
                mLlClickRecord.setVisibility(View.GONE);
                mLlClickMeasure.setVisibility(View.GONE);
                mLlClickSelectAll.setVisibility(View.VISIBLE);
                mLlClickDelete.setVisibility(View.VISIBLE);
                // The edit-mode adapter gets only the true flag and no item-click callback; the
                // delete row later reads its checked items with getChecked.
                mRvList.setAdapter(new BodyWeightListAdapter(mContext, new ArrayList<BodyWeightListVO>(), true));
            }
        } else {
            mLlClickRecord.setVisibility(View.VISIBLE);
            mLlClickMeasure.setVisibility(View.VISIBLE);
            mLlClickSelectAll.setVisibility(View.GONE);
            mLlClickDelete.setVisibility(View.VISIBLE);
            mRvList.setAdapter(new BodyWeightListAdapter(mContext, new ArrayList<BodyWeightListVO>(),
                    new BodyWeightListSubAdapter.OnItemClickedCallback() {
                        @Override
                        public void onItemClicked(BodyWeightListVO.BodyWeightListItemVO aBodyWeightListItemVO) {
                            // Normal-mode item clicks only show the clicked item's toString in a
                            // toast.
                            Toast.makeText(mContext, "onItemClicked() : " + aBodyWeightListItemVO.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
        
        // Both listeners only call the presenter; the list changes when it answers through
        // updateData or showMoreData. setVM at the end of this method gives the presenter this
        // view to answer to.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                mPresenter.updateData();
            }
        });
        
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                mPresenter.getMoreData();
            }
        });
        
        mPresenter.setVM(this);
    }
    
    @Override
    public void initView()
    {
        
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the return from BodyWeightRecordActivity, so new entries
        // show without a manual pull; autoRefresh fires the OnRefreshListener set in
        // initPresenter.
        mRefreshLayout.autoRefresh();
    }
    
    @Override
    public void showLoading(String title)
    {
        
    }
    
    @Override
    public void stopLoading()
    {
        
    }
    
    @Override
    public void showErrorTip(String msg)
    {
        
    }
    
    @Override
    public void showMsg(String msg)
    {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void updateData(List<BodyWeightListVO> list)
    {
        // The cast holds because initPresenter sets a BodyWeightListAdapter in both modes.
        // Clearing before addAll replaces the content, so 3 groups arriving after 5 leave 3.
        @SuppressWarnings("unchecked")
        BodyWeightListAdapter aAdapter = (BodyWeightListAdapter)mRvList.getAdapter();
        aAdapter.clear();
        aAdapter.addAll(list);
        aAdapter.notifyDataSetChangedParentSub();
    }
    
    @Override
    public void showMoreData(List<BodyWeightListVO> list)
    {
        // Appends without clearing, so a page of 2 groups after 5 gives 7.
        @SuppressWarnings("unchecked")
        BodyWeightListAdapter aAdapter = (BodyWeightListAdapter)mRvList.getAdapter();
        aAdapter.addAll(list);
        aAdapter.notifyDataSetChangedParentSub();
    }
    
    @Override
    public void showUpdateView()
    {
        // Takes the same path as a pull by the user and ends in mPresenter.updateData.
        mRefreshLayout.autoRefresh();
    }
    
    @Override
    public void finishViewUpdateData()
    {
        // Closes the header opened by a refresh; without this call the refresh indicator stays
        // shown.
        mRefreshLayout.finishRefresh();
    }
    
    @Override
    public void finishViewMoreData()
    {
        mRefreshLayout.finishLoadmore();
    }
    
    @Override
    public void getFaildMsg(String msg)
    {
        // Failures are shown the same way as any other message, as a short toast.
        showMsg(msg);
    }
    
    @OnClick({R.id.ll_click_record, R.id.ll_click_measure, R.id.ll_click_select_all, R.id.ll_click_delete})
    public void onOperationClicked(View v)
    {
        switch (v.getId()) {
            case R.id.ll_click_record:
                startActivity(BodyWeightRecordActivity.class);
                break;
            case R.id.ll_click_measure:
                // Returns RESULT_OK to whichever activity started this one for a result, then
                // closes this screen.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                if ( mIsEditMode ) {
                    // Edit mode hands the adapter's checked entries to the presenter for deletion;
                    // the list changes only when the presenter answers.
                    mPresenter.deleteData(((BodyWeightListAdapter) mRvList.getAdapter()).getChecked());
                } else {
                    // Reopen this list in edit mode
                    Bundle aBundle = new Bundle();
                    aBundle.putString(START_MODE_KEY, START_MODE_VALUE_EDIT);
                    startActivity(BodyWeightListActivity.class, aBundle);
                }
                break;
            case R.id.ll_click_select_all:
                TextView aTvSelectAll = v.findViewById(R.id.tv_select_all);
                // The label's text stands for the toggle state. When it reads select_all, every
                // item is checked and the label becomes cancel_select_all. A second tap finds that
                // text, unchecks all and restores select_all. Both branches call
                // notifyDataSetChangedParentSub so the checkboxes on screen follow.
                if (aTvSelectAll.getText().toString().compareTo(getResources().getString(R.string.select_all)) == 0) {
                    @SuppressWarnings("unchecked")
                    BodyWeightListAdapter aAdapter = (BodyWeightListAdapter)mRvList.getAdapter();
                    aAdapter.checkAll();
                    aAdapter.notifyDataSetChangedParentSub();
                    aTvSelectAll.setText(R.string.cancel_select_all);
                } else {
                    @SuppressWarnings("unchecked")
                    BodyWeightListAdapter aAdapter = (BodyWeightListAdapter)mRvList.getAdapter();
                    aAdapter.uncheckAll();
                    aAdapter.notifyDataSetChangedParentSub();
                    aTvSelectAll.setText(R.string.select_all);
                }
                break;
        }
    }
    
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed() finishes this screen; in normal mode finishActivity() then also
        // finishes the previous one, so back leaves two screens.
        super.onBackPressed();
        finishActivity();
    }
    
    /**
     * 结束Activity
     */
    private void finishActivity()
    {
        
        // In normal mode finishes the activity preActivity() returns first, then the current one
        // through AppManager.
        if (!mIsEditMode)
        {
            Activity pre = AppManager.getAppManager().preActivity();
            pre.finish();
        }
        AppManager.getAppManager().finishActivity();
    }
}
