/*
 * Shows a pageable list of heart-rate records with pull-to-refresh and load-more, in a normal or
 * an edit mode chosen by an intent extra. initPresenter sets up the title buttons, the adapter and
 * the visible bottom rows for the mode, links the refresh layout to the presenter, and then hands
 * this view to the presenter. onResume starts an automatic refresh. The presenter answers through
 * updateData or showMoreData and stops the spinner with finishViewUpdateData or
 * finishViewMoreData.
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
import com.renvoro.health.customer100.ui.health.adapter.ComHealthTitleListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.ComHealthTitleListSubAdapter;
import com.renvoro.health.customer100.ui.health.adapter.HeartRateListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.HeartRateListItemVO;
import com.renvoro.health.customer100.ui.health.adapter.HeartRateListSubAdapter;
import com.renvoro.health.customer100.ui.health.adapter.HeartRateListVO;
import com.renvoro.health.customer100.ui.health.contract.HeartRateListContract;
import com.renvoro.health.customer100.ui.health.presenter.heart.HeartRateListPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HeartRateListActivity extends BaseActivity<HeartRateListPresenter> implements HeartRateListContract.View {
    /**
     * Only the value START_MODE_VALUE_EDIT under this key selects edit mode; a missing extra or
     * any other value gives normal mode.
     */
    public static final String  START_MODE_KEY = "START_MODE_KEY";
    public static final String  START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";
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
     * Set only in initPresenter and read by the delete row and finishActivity, which behave
     * differently in each mode.
     */
    public boolean              mIsEditMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_heart_rate_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // The left title button goes through finishActivity, so in normal mode it also closes the
        // screen underneath.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Builds the sub-adapters for the list's groups: normal ones carry an item-click callback,
        // and check ones are built with the true flag. Both start with an empty list and are given
        // to whichever HeartRateListAdapter is created below.
        ComHealthTitleListAdapter.AdapterInstance adapterInstance = new ComHealthTitleListAdapter.AdapterInstance() {
            @Override
            public ComHealthTitleListSubAdapter getNormalMode() {
                return new HeartRateListSubAdapter(mContext, new ArrayList<HeartRateListItemVO>(), new ComHealthTitleListSubAdapter.OnItemClickedCallback<HeartRateListItemVO>() {
                    @Override
                    public void onItemClicked(HeartRateListItemVO item) {
                    }
                });
            }

            @Override
            public ComHealthTitleListSubAdapter getCheckMode() {
                return new HeartRateListSubAdapter(mContext, new ArrayList<HeartRateListItemVO>(), true);
            }
        };
        Bundle bundle = getIntent().getExtras();
        // getString's default stops a missing key from yielding null, so a bundle without the key
        // also falls through to normal mode. compareTo returns 0 only for equal strings.
        if(bundle != null && bundle.getString(HeartRateListActivity.START_MODE_KEY, "").compareTo(HeartRateListActivity.START_MODE_VALUE_EDIT) == 0) {
            mIsEditMode = true;
            mLlClickRecord.setVisibility(View.GONE);
            mLlClickMeasure.setVisibility(View.GONE);
            mLlClickSelectAll.setVisibility(View.VISIBLE);
            mLlClickDelete.setVisibility(View.VISIBLE);
            mRvList.setAdapter(new HeartRateListAdapter(mContext, new ArrayList<HeartRateListVO>(), true, adapterInstance));
        } else {
            mLlClickRecord.setVisibility(View.VISIBLE);
            mLlClickMeasure.setVisibility(View.VISIBLE);
            mLlClickSelectAll.setVisibility(View.GONE);
            // Delete stays visible in normal mode as well, where tapping it opens this screen
            // again in edit mode instead of deleting.
            mLlClickDelete.setVisibility(View.VISIBLE);
            mRvList.setAdapter(new HeartRateListAdapter(mContext, new ArrayList<HeartRateListVO>(), adapterInstance));
        }
        // Pull-down and the autoRefresh calls in onResume and showUpdateView all reach this
        // listener, which asks the presenter for a fresh list; load-more asks for the next part.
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
        // The presenter receives this view only after the adapter and listeners exist, so any
        // callback into updateData finds an adapter to cast.
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after coming back from the record screen or
        // from the edit-mode copy, where items may have been deleted.
        mRefreshLayout.autoRefresh();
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

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the contents: clear, then addAll, then one notify call. This relies on the adapter
     * set in initPresenter still being the RecyclerView's adapter.
     */
    @Override
    public void updateData(List<HeartRateListVO> listVOList) {
        ((HeartRateListAdapter)mRvList.getAdapter()).clear();
        ((HeartRateListAdapter)mRvList.getAdapter()).addAll(listVOList);
        ((HeartRateListAdapter)mRvList.getAdapter()).notifyDataSetChangedParentSub();
    }

    /**
     * Appends without clearing, so a first list of 3 groups followed by a load-more of 2 leaves 5.
     */
    @Override
    public void showMoreData(List<HeartRateListVO> listVOList) {
        ((HeartRateListAdapter)mRvList.getAdapter()).addAll(listVOList);
        ((HeartRateListAdapter)mRvList.getAdapter()).notifyDataSetChangedParentSub();
    }

    @Override
    public void showUpdateView() { mRefreshLayout.autoRefresh(); }

    @Override
    public void finishViewUpdateData() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishViewMoreData() {
        mRefreshLayout.finishLoadmore();
    }

    /**
     * One handler serves all four bottom rows and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.ll_click_record, R.id.ll_click_measure, R.id.ll_click_select_all, R.id.ll_click_delete})
    public void onOperationClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_record:
                startActivity(HeartRateRecordActivity.class);
                break;
            case R.id.ll_click_measure:
                // Measure returns RESULT_OK to the screen that started this one and then closes.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.ll_click_select_all:
                TextView tv_select_all = view.findViewById(R.id.tv_select_all);
                // The label holds the toggle state. If it reads select_all, everything is checked
                // and the label becomes cancel_select_all. Otherwise everything is unchecked and
                // the label switches back. tv_select_all is looked up inside the clicked row, so
                // the layout must keep that id within the row.
                if(tv_select_all.getText().toString().compareTo(getResources().getString(R.string.select_all)) == 0) {
                    ((ComHealthTitleListAdapter)mRvList.getAdapter()).checkAll();
                    ((ComHealthTitleListAdapter)mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tv_select_all.setText(R.string.cancel_select_all);
                } else {
                    ((ComHealthTitleListAdapter)mRvList.getAdapter()).uncheckAll();
                    ((ComHealthTitleListAdapter)mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tv_select_all.setText(R.string.select_all);
                }
                break;
            case R.id.ll_click_delete:
                if(mIsEditMode) {
                    // Edit mode hands the currently checked items to the presenter for deletion.
                    mPresenter.deleteData(((ComHealthTitleListAdapter) mRvList.getAdapter()).getChecked());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(START_MODE_KEY, START_MODE_VALUE_EDIT);
                    // Normal mode opens another instance of this activity in edit mode with
                    // request code 300; the refresh in onResume shows any deletions made there.
                    startActivityForResult(HeartRateListActivity.class, bundle, 300);
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back first runs the default handling, then in normal mode also closes the previous screen.
        finishActivity();
    }

    /**
     * In normal mode closes the screen below this one as well as this one, using AppManager's
     * activity stack. The left title button and back both take this path, while the right title
     * button closes only this screen.
     */
    private void finishActivity() {
        // In edit mode this guard keeps the copy from also closing the normal list that opened it
        // when it exits.
        if (!mIsEditMode) {
            Activity preActivity = AppManager.getAppManager().preActivity();
            preActivity.finish();
        }
        AppManager.getAppManager().finishActivity();
    }
}
