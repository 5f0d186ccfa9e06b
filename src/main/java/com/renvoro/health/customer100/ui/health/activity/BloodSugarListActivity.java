/*
 * Shows a paged, pull-to-refresh list of blood sugar records in one of two modes, chosen by a
 * launch extra. Normal mode offers record, measure and delete. Delete reopens this same screen in
 * edit mode, where the list is built with checkable rows and the bottom bar offers select-all and
 * a delete of the checked rows. Refresh and load-more gestures go to the presenter, which calls
 * back updateData or showMoreData to replace or extend the adapter contents, and the finish
 * methods to stop the spinners. Every resume starts a refresh.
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
import com.renvoro.health.customer100.ui.health.adapter.BloodSugarListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BloodSugarListItemVO;
import com.renvoro.health.customer100.ui.health.adapter.BloodSugarListSubAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BloodSugarListVO;
import com.renvoro.health.customer100.ui.health.adapter.ComHealthTitleListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.ComHealthTitleListSubAdapter;
import com.renvoro.health.customer100.ui.health.contract.BloodSugarListContract;
import com.renvoro.health.customer100.ui.health.presenter.sugar.BloodSugarListPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarListActivity extends BaseActivity<BloodSugarListPresenter> implements BloodSugarListContract.View {

    // activity 外部启动标记key
    public static final String START_MODE_KEY = "START_MODE_KEY";
    // activity 外部启动标记value:编辑模式
    public static final String START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";
    // 自定义标题栏
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    // 列表
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    // 下拉刷新控件
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    // 记录操作
    @Bind(R.id.ll_click_record)
    LinearLayout mLlClickRecord;
    // 测量操作
    @Bind(R.id.ll_click_measure)
    LinearLayout mLlClickMeasure;
    // 全选操作
    @Bind(R.id.ll_click_select_all)
    LinearLayout mLlClickSelectAll;
    // 删除操作
    @Bind(R.id.ll_click_delete)
    LinearLayout mLlClickDelete;

    // 是否是编辑状态
    public boolean mIsEditMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_blood_sugar_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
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
        // Lets the outer adapter create a row sub-adapter for each mode, each with an empty item
        // list. getNormalMode builds one whose item callback does nothing, and getCheckMode builds
        // one with the check flag set to true.
        ComHealthTitleListAdapter.AdapterInstance adapterInstance = new ComHealthTitleListAdapter.AdapterInstance() {
            @Override
            public ComHealthTitleListSubAdapter getNormalMode() {
                return new BloodSugarListSubAdapter(mContext, new ArrayList<BloodSugarListItemVO>(), new ComHealthTitleListSubAdapter.OnItemClickedCallback<BloodSugarListItemVO>() {
                    @Override
                    public void onItemClicked(BloodSugarListItemVO item) {
                        // 这边是不点击响应的

                    }
                });
            }

            @Override
            public ComHealthTitleListSubAdapter getCheckMode() {
                return new BloodSugarListSubAdapter(mContext, new ArrayList<BloodSugarListItemVO>(), true);
            }
        };
        // 接受启动参数
        Bundle extras = this.getIntent().getExtras();
        // A null extras bundle and a missing key both give the empty default, which does not match
        // the edit value. The screen therefore opens in normal mode unless the caller passed
        // START_MODE_VALUE_EDIT exactly, case included.
        String mode = extras != null ? extras.getString(START_MODE_KEY, "") : "";
        if (mode.compareTo(START_MODE_VALUE_EDIT) == 0) {
            mIsEditMode = true;
            mLlClickRecord.setVisibility(View.GONE);
            mLlClickMeasure.setVisibility(View.GONE);
            mLlClickSelectAll.setVisibility(View.VISIBLE);
            mLlClickDelete.setVisibility(View.VISIBLE);
            // Edit mode passes true to the outer adapter along with the factory, while normal mode
            // uses the constructor without that flag. Delete is visible in both modes but acts
            // differently in each; see onOperationClicked.
            mRvList.setAdapter(new BloodSugarListAdapter(mContext, new ArrayList<BloodSugarListVO>(), true, adapterInstance));
        } else {
            mLlClickRecord.setVisibility(View.VISIBLE);
            mLlClickMeasure.setVisibility(View.VISIBLE);
            mLlClickSelectAll.setVisibility(View.GONE);
            mLlClickDelete.setVisibility(View.VISIBLE);
            mRvList.setAdapter(new BloodSugarListAdapter(mContext, new ArrayList<BloodSugarListVO>(), adapterInstance));
        }
        // Pull-down asks the presenter to reload and pull-up asks it for more rows. The results
        // come back through updateData and showMoreData.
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
        // 设置关联V层
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener set in initPresenter, so the list reloads each
        // time the screen comes back to the foreground. This includes the return from the
        // edit-mode copy of this screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and in normal mode finishActivity then also closes the
        // activity beneath it. Back therefore closes two screens in normal mode.
        super.onBackPressed();
        finishActivity();
    }

    /**
     * In normal mode closes the previous activity first, then this one. In edit mode, and for the
     * right title button, closes only this one.
     */
    private void finishActivity() {
        // 关闭前一个activity
        if (!mIsEditMode) {
            // Normal mode expects another activity beneath this one, since the result of
            // preActivity is finished without a check.
            Activity activity = AppManager.getAppManager().preActivity();
            activity.finish();
        }
        // 关闭当前activity
        AppManager.getAppManager().finishActivity();
    }

    @OnClick({R.id.ll_click_record, R.id.ll_click_measure, R.id.ll_click_select_all, R.id.ll_click_delete})
    public void onOperationClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_click_record:
                // 记录操作
                startActivity(BloodSugarRecordActivity.class);
                break;
            case R.id.ll_click_measure:
                // 测量操作
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                // 删除操作
                if (mIsEditMode) {
                    // The presenter receives the rows currently checked in the adapter.
                    mPresenter.deleteData(((ComHealthTitleListAdapter)mRvList.getAdapter()).getChecked());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(START_MODE_KEY, START_MODE_VALUE_EDIT);
                    // Opens a second copy of this screen in edit mode with request code 500. When
                    // that copy closes, onResume here reloads the list.
                    startActivityForResult(BloodSugarListActivity.class, bundle, 500);
                }
                break;
            case R.id.ll_click_select_all:
                TextView tvSelect = v.findViewById(R.id.tv_select_all);
                // 全选操作
                if (tvSelect.getText().toString().compareTo(getResources().getString(R.string.select_all)) == 0) {
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).checkAll();
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tvSelect.setText(R.string.cancel_select_all);
                } else {
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).uncheckAll();
                    ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tvSelect.setText(R.string.select_all);

                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void updateData(List<BloodSugarListVO> list) {
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).clear();
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).addAll(list);
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();

    }

    @Override
    public void showMoreData(List<BloodSugarListVO> list) {
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).addAll(list);
        ((ComHealthTitleListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();

    }

    @Override
    public void showUpdateView() {
        // Lets the presenter trigger the same refresh path as a pull-down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void finishViewUpdateData() {
        // Ends the pull-down animation; finishViewMoreData does the same for pull-up. Without
        // these calls the spinner keeps showing.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishViewMoreData() {
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void getFaildMsg(String msg) {
        // Failure messages reuse showMsg, so they appear as a short toast.
        showMsg(msg);
    }
}
