/*
 * Shows a refreshable, pageable list of blood pressure readings in one of two modes, chosen from
 * the launch extras. Normal mode offers record, measure and delete. Edit mode offers select-all
 * and delete of the checked items. initPresenter wires the title bar, adapter, refresh and
 * load-more listeners, then hands this view to the presenter. Each onResume starts an auto
 * refresh, which calls the presenter's updateData. The presenter answers through updateData or
 * showMoreData, then finishViewUpdateData or finishViewMoreData to stop the indicator. Delete in
 * normal mode opens a second copy of this activity in edit mode.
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
import com.renvoro.health.customer100.ui.health.adapter.BloodPressureListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BloodPressureListItemVO;
import com.renvoro.health.customer100.ui.health.adapter.BloodPressureListSubAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BloodPressureListVO;
import com.renvoro.health.customer100.ui.health.adapter.ComHealthTitleListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.ComHealthTitleListSubAdapter;
import com.renvoro.health.customer100.ui.health.contract.BloodPressureListContract;
import com.renvoro.health.customer100.ui.health.presenter.pressure.BloodPressureListPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 血压-表格页面
 */
public class BloodPressureListActivity extends BaseActivity<BloodPressureListPresenter> implements BloodPressureListContract.View {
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
     * Extra key and value that select edit mode. A missing key, or any other value, leaves the
     * screen in normal mode.
     */
    public static final String START_MODE_KEY = "START_MODE_KEY";
    public static final String START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";
    /**
     * Set only in initPresenter. It is read by finishActivity and by the delete click, so it must
     * be settled before either can run.
     */
    public boolean mIsEditMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_blood_pressure_list;
    }

    /**
     * Left empty. All view setup happens in initPresenter, which needs the bound fields.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // In normal mode the left button also finishes the activity returned by preActivity(); the
        // right button only calls AppManager's finishActivity().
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
        // Factory the outer adapter uses to build a sub adapter for each mode. In normal mode the
        // row click callback does nothing. In check mode the extra true argument is passed instead
        // of a callback.
        ComHealthTitleListAdapter.AdapterInstance adapterInstance = new ComHealthTitleListAdapter.AdapterInstance() {
            @Override
            public ComHealthTitleListSubAdapter getNormalMode() {
                return new BloodPressureListSubAdapter(mContext, new ArrayList<BloodPressureListItemVO>(), new ComHealthTitleListSubAdapter.OnItemClickedCallback<BloodPressureListItemVO>() {
                    @Override
                    public void onItemClicked(BloodPressureListItemVO obj) {

                    }
                });
            }

            @Override
            public ComHealthTitleListSubAdapter getCheckMode() {
                return new BloodPressureListSubAdapter(mContext, new ArrayList<BloodPressureListItemVO>(), true);
            }
        };
        Bundle bundle = getIntent().getExtras();
        // The "" default means a missing key compares as unequal instead of giving null. For
        // example, extras mapping START_MODE_KEY to "START_MODE_VALUE_EDIT" take this branch; an
        // empty bundle goes to else.
        if (bundle != null && bundle.getString(START_MODE_KEY, "").compareTo(START_MODE_VALUE_EDIT) == 0) {
            String mode = bundle.getString(START_MODE_KEY, "");
            if (mode.compareTo(START_MODE_VALUE_EDIT) == 0) {
                mIsEditMode = true;
                mLlClickRecord.setVisibility(View.GONE);
                mLlClickMeasure.setVisibility(View.GONE);
                mLlClickSelectAll.setVisibility(View.VISIBLE);
                mLlClickDelete.setVisibility(View.VISIBLE);
                // The added true argument is the only difference from the normal-mode adapter
                // built below.
                mRvList.setAdapter(new BloodPressureListAdapter(mContext, new ArrayList<BloodPressureListVO>(), true, adapterInstance));
            }
        } else {
            // Delete stays visible in normal mode because there it opens the edit-mode copy
            // instead of deleting.
            mLlClickRecord.setVisibility(View.VISIBLE);
            mLlClickMeasure.setVisibility(View.VISIBLE);
            mLlClickSelectAll.setVisibility(View.GONE);
            mLlClickDelete.setVisibility(View.VISIBLE);
            mRvList.setAdapter(new BloodPressureListAdapter(mContext, new ArrayList<BloodPressureListVO>(), adapterInstance));
        }
        // Pull-to-refresh reloads from the start, and load-more asks the presenter for the next
        // page.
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

        // 将当前对象传递给数据提供者和数据处理者
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so the list reloads after returning from the record screen or
        // the edit-mode copy.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; in normal mode finishActivity() then also closes the
        // preActivity() screen, so back leaves two screens.
        super.onBackPressed();
        finishActivity();
    }

    /**
     * In normal mode the screen beneath this one is closed first. In edit mode only this activity
     * is closed, so backing out of the edit copy returns to the normal list.
     */
    private void finishActivity() {
        if (!mIsEditMode) {
            Activity act = AppManager.getAppManager().preActivity();
            act.finish();
        }
        AppManager.getAppManager().finishActivity();
    }

    @OnClick({R.id.ll_click_record, R.id.ll_click_measure, R.id.ll_click_delete, R.id.ll_click_select_all})
    public void onOperationClicked(View view) {
        // The four row ids bound in the view binder are dispatched here by the clicked view's id.
        switch (view.getId()) {
            case R.id.ll_click_record:
                startActivity(BloodPressureRecordActivity.class);
                break;
            case R.id.ll_click_measure:
                // Hands RESULT_OK back to the caller and closes only this screen.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                if (mIsEditMode) {
                    // Passes the items checked in the adapter to the presenter for deletion.
                    mPresenter.deleteData(((ComHealthTitleListAdapter) mRvList.getAdapter()).getChecked());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(BloodPressureListActivity.START_MODE_KEY, BloodPressureListActivity.START_MODE_VALUE_EDIT);
                    // Starts a new instance of this activity with the edit-mode extra, so the
                    // current list stays underneath.
                    startActivity(BloodPressureListActivity.class, bundle);
                }
                break;
            case R.id.ll_click_select_all:
                TextView tv_select_all = view.findViewById(R.id.tv_select_all);
                // The label text itself holds the toggle state. If it reads select_all, every item
                // is checked and the label switches to cancel_select_all; otherwise every item is
                // unchecked and the label is restored. Either way the parent and sub lists are
                // redrawn.
                if (tv_select_all.getText().toString().compareTo(getResources().getString(R.string.select_all)) == 0) {
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).checkAll();
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tv_select_all.setText(R.string.cancel_select_all);
                } else {
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).uncheckAll();
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tv_select_all.setText(R.string.select_all);
                }
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // Shows a short toast. Failure messages from the presenter reach this same toast through
        // getFaildMsg.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getFaildMsg(String msg) {
        showMsg(msg);
    }

    /**
     * Left empty; the refresh layout's own indicator is the only progress shown.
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

    /**
     * Replaces the list with a fresh result: it clears, adds all, then redraws the parent and sub
     * lists. This follows a refresh.
     */
    @Override
    public void updateData(List<BloodPressureListVO> vo) {
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).clear();
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).addAll(vo);
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
    }

    /**
     * Appends a loaded page after the current items without clearing them.
     */
    @Override
    public void showMoreData(List<BloodPressureListVO> vo) {
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).addAll(vo);
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
    }

    /**
     * Lets the presenter request a full reload through the same refresh path used on resume.
     */
    @Override
    public void showUpdateView() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void finishViewUpdateData() {
        // Stops the pull-to-refresh indicator. If this is not called, the spinner keeps showing.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishViewMoreData() {
        // Stops the load-more indicator once a page has been delivered or has failed.
        mRefreshLayout.finishLoadmore();
    }
}
