/*
 * Shows a paged list of body fat records with pull-to-refresh and load-more, driven by
 * BodyFatListPresenter through the contract's view callbacks. Launch extras choose the mode:
 * normal mode shows record, measure and delete, while edit mode shows select-all and delete and
 * uses a checkable adapter. Delete in normal mode opens a second instance of this screen in edit
 * mode. Each resume starts a refresh, the refresh listener asks the presenter for data, and
 * results come back through updateData, showMoreData and the finish callbacks. Every list change
 * goes through the BodyFatListAdapter that initPresenter installs on the RecyclerView.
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
import com.renvoro.health.customer100.ui.health.adapter.BodyFatListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BodyFatListSubAdapter;
import com.renvoro.health.customer100.ui.health.adapter.BodyFatListVO;
import com.renvoro.health.customer100.ui.health.contract.BodyFatListContract;
import com.renvoro.health.customer100.ui.health.presenter.fat.BodyFatListPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BodyFatListActivity extends BaseActivity<BodyFatListPresenter> implements BodyFatListContract.View {
    // 启动模式键
    public static final String START_MODE_KEY = "START_MODE_KEY";
    // 编辑模式值
    public static final String START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    // 记录
    @Bind(R.id.ll_click_record)
    LinearLayout mLlClickRecord;
    // 测量
    @Bind(R.id.ll_click_measure)
    LinearLayout mLlClickMeasure;
    // 全选
    @Bind(R.id.ll_click_select_all)
    LinearLayout mLlClickSelectAll;
    // 删除
    @Bind(R.id.ll_click_delete)
    LinearLayout mLlClickDelete;

    // 当前页面显示模式
    public boolean mIsEditMode = false;

    @Override public int getLayoutId() {
        return R.layout.act_body_fat_list;
    }

    @Override public void initView() {

    }

    /**
     * Does all the view setup despite its name: title bar buttons, mode, adapter and refresh
     * listeners, and only then passes this view to the presenter.
     */
    @Override public void initPresenter() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button finishes only AppManager's current activity, skipping the
                // previous-activity step that finishActivity does in normal mode.
                AppManager.getAppManager().finishActivity();
            }
        });
        // 布局管理器
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // 当前启动模式
        Bundle bundle = getIntent().getExtras();
        // Extras decide the mode. Only the edit mode value gives edit mode; anything else, or no
        // extras, gives normal mode.
        if (null == bundle || 0 != bundle.getString(START_MODE_KEY, "").compareTo(START_MODE_VALUE_EDIT)) {
            // 正常模式
            // 显示操作提示
            mLlClickRecord.setVisibility(View.VISIBLE);
            mLlClickMeasure.setVisibility(View.VISIBLE);
            mLlClickSelectAll.setVisibility(View.GONE);
            mLlClickDelete.setVisibility(View.VISIBLE);

            // Normal-mode adapter starts empty, and its item callback is empty, so tapping an item
            // does nothing.
            mRvList.setAdapter(new BodyFatListAdapter(mContext, new ArrayList<BodyFatListVO>(), new BodyFatListSubAdapter.OnItemClickedCallback() {
                @Override
                public void onItemClicked(BodyFatListVO.BodyFatListItemVO data) {
                }
            }));
        } else {
            // 编辑模式
            mIsEditMode = true;
            // 显示操作提示
            mLlClickRecord.setVisibility(View.GONE);
            mLlClickMeasure.setVisibility(View.GONE);
            mLlClickSelectAll.setVisibility(View.VISIBLE);
            mLlClickDelete.setVisibility(View.VISIBLE);

            // Edit-mode adapter via the boolean constructor; checkAll, uncheckAll and getChecked
            // are only called in edit mode.
            mRvList.setAdapter(new BodyFatListAdapter(mContext, new ArrayList<BodyFatListVO>(), true));
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator stays up until the view's finishViewUpdateData callback
                // calls finishRefresh.
                mPresenter.updateData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getMoreData();
            }
        });

        // Called last so the presenter receives a view whose adapter and listeners already exist.
        mPresenter.setVM(this);
    }

    @Override protected void onResume() {
        super.onResume();

        // 页面数据加载
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.ll_click_record, R.id.ll_click_measure, R.id.ll_click_select_all, R.id.ll_click_delete})
    public void onOperationClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_record: {
                // 记录
                startActivity(BodyFatRecordActivity.class);
            }
            break;
            // Hands RESULT_OK back to whichever screen started this one and closes; that caller
            // decides what measuring means.
            case R.id.ll_click_measure: {
                // 测量
                setResult(RESULT_OK);
                finish();
            }
            break;
            case R.id.ll_click_select_all: {
                // 全选
                TextView tvAll = view.findViewById(R.id.tv_select_all);
                // The select-all state lives only in the label text. If it reads the select_all
                // string, every item is checked and the label becomes cancel_select_all; a second
                // tap sees the other text, unchecks all and restores select_all.
                if (0 == tvAll.getText().toString().compareTo(getResources().getString(R.string.select_all))) {
                    // 尚未全选
                    ((BodyFatListAdapter) mRvList.getAdapter()).checkAll();
                    ((BodyFatListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tvAll.setText(R.string.cancel_select_all);
                } else {
                    ((BodyFatListAdapter) mRvList.getAdapter()).uncheckAll();
                    ((BodyFatListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
                    tvAll.setText(R.string.select_all);
                }
            }
            break;
            case R.id.ll_click_delete: {
                // 删除
                if (mIsEditMode) {
                    // Sends the checked items to the presenter; this screen changes the list only
                    // when the presenter calls back.
                    mPresenter.deleteData(((BodyFatListAdapter) mRvList.getAdapter()).getChecked());
                } else {
                    // 进入编辑模式
                    Bundle bundle = new Bundle();
                    bundle.putString(START_MODE_KEY, START_MODE_VALUE_EDIT);
                    // The new instance starts with mIsEditMode true, so closing it later skips
                    // finishing the previous activity.
                    startActivity(BodyFatListActivity.class, bundle);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen. In normal mode the extra call also finishes the activity
        // AppManager reports as previous.
        finishActivity();
    }

    /**
     * 关闭页面
     */
    private void finishActivity() {
        // In normal mode finishes the previous activity first, then asks AppManager to finish its
        // current one. Back and the left title button both use this.
        if (!mIsEditMode) {
            Activity activity = AppManager.getAppManager().preActivity();
            activity.finish();
        }
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showMsg(String msg) {
        // Short toast; getFaildMsg routes presenter failures here too.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loading and error-tip callbacks do nothing, so the refresh layout's own indicators are the
     * only progress shown.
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
    public void getFaildMsg(String msg) {
        showMsg(msg);
    }

    /**
     * A refresh replaces the whole list: clear first, then add the new page, then redraw both
     * levels of the nested adapter.
     */
    @Override
    public void updateData(List<BodyFatListVO> data) {
        ((BodyFatListAdapter) mRvList.getAdapter()).clear();

        ((BodyFatListAdapter) mRvList.getAdapter()).addAll(data);
        ((BodyFatListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
    }

    @Override
    public void showUpdateView() {
        // Going through autoRefresh fires the refresh listener again, so the reload follows the
        // same path as a pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void finishViewUpdateData() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Load-more appends to the existing items instead of clearing them.
     */
    @Override
    public void showMoreData(List<BodyFatListVO> data) {
        ((BodyFatListAdapter) mRvList.getAdapter()).addAll(data);
        ((BodyFatListAdapter) mRvList.getAdapter()).notifyDataSetChangedParentSub();
    }

    @Override
    public void finishViewMoreData() {
        // Stops the load-more indicator started by the listener set in initPresenter.
        mRefreshLayout.finishLoadmore();
    }
}
