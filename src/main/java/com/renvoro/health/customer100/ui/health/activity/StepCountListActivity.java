/*
 * Shows a paged, pull-to-refresh list of step-count records in a normal or an edit mode, chosen by
 * the launch extras. initPresenter connects the title bar and the refresh and load-more gestures
 * to the presenter, and picks the adapter for the mode. It then registers this view with the
 * presenter and triggers a first refresh. The contract callbacks replace or append adapter items
 * and stop the indicators. In edit mode, select-all and delete act on checked items. In normal
 * mode, delete opens an edit-mode instance of this same activity.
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
import com.renvoro.health.customer100.ui.health.adapter.StepCountListAdapter;
import com.renvoro.health.customer100.ui.health.adapter.StepCountListVO;
import com.renvoro.health.customer100.ui.health.contract.StepCountListContract;
import com.renvoro.health.customer100.ui.health.presenter.StepCountListPresenter;
import com.renvoro.health.customer100.utils.helper.CustomDividerItemDecoration;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StepCountListActivity extends BaseActivity<StepCountListPresenter>
        implements StepCountListContract.View {

    /**
     * Extra key and value that switch the screen into edit mode. Anything else, including no
     * extras, means normal mode.
     */
    public static final String START_MODE_KEY = "START_MODE_KEY";
    public static final String START_MODE_VALUE_EDIT = "START_MODE_VALUE_EDIT";

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_click_select_all)
    LinearLayout mLlClickSelectAll;
    @Bind(R.id.ll_click_delete)
    LinearLayout mLlClickDelete;

    /**
     * Set only in initPresenter. It controls what delete does and whether closing also finishes
     * the activity below.
     */
    public boolean mIsEditMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_step_count_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        // This closes only this activity, unlike the left button and back.
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // Pull-down reloads through the presenter and pull-up fetches the next page. Results come
        // back through updateData and showMoreData.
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
        // 设置布局为垂直列表
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // 设置分割线
        mRvList.addItemDecoration(
                new CustomDividerItemDecoration(this,
                        1,
                        R.drawable.inset_list_divider_1));
        // 设置adapter
        Bundle bundleData = getIntent().getExtras();
        // A missing key defaults to an empty string, which never equals the edit value, so the
        // screen opens in normal mode. compareTo returning zero here means equal strings.
        String startModeValue = bundleData != null ? bundleData.getString(START_MODE_KEY, "") : "";
        if (startModeValue.compareTo(START_MODE_VALUE_EDIT) == 0) {
                // 进入编辑模式
                mIsEditMode = true;
                mLlClickSelectAll.setVisibility(View.VISIBLE);
                mLlClickDelete.setVisibility(View.VISIBLE);
                // The edit-mode adapter takes the true flag and no item callback. It starts empty
                // until updateData fills it.
                mRvList.setAdapter(new StepCountListAdapter(mContext, new ArrayList<StepCountListVO>(), true));
        } else {
            // Outside edit mode select-all is hidden, but delete stays visible because it is the way
            // into edit mode.
            mLlClickSelectAll.setVisibility(View.GONE);
            mLlClickDelete.setVisibility(View.VISIBLE);
            // 不进入编辑模式
            mRvList.setAdapter(new StepCountListAdapter(mContext, new ArrayList<StepCountListVO>(), new StepCountListAdapter.OnItemClickedCallback() {

                // Item taps in normal mode arrive here and do nothing.
                @Override
                public void onItemClicked(StepCountListVO stepCountListVO) {

                }
            }));
        }

        // The view must be registered before autoRefresh, since the refresh listener calls the
        // presenter.
        mPresenter.setVM(this);

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onBackPressed() {
        // Back runs the default handling and then finishActivity, so in normal mode the activity
        // below closes too.
        super.onBackPressed();
        finishActivity();
    }

    /**
     * In normal mode finishes the activity below this one in the AppManager stack, then this one,
     * so both screens close together.
     */
    private void finishActivity() {
        // Edit mode finishes only itself and returns to the normal list beneath. Example: A opens
        // the list, and delete opens the edit copy. Back closes the copy, and a second back closes
        // the list and A.
        if (!mIsEditMode) {
            Activity preActivity = AppManager.getAppManager().preActivity();
            preActivity.finish();
        }
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showLoading(String tip) {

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

    @Override
    public void updateData(List<StepCountListVO> dataList) {
        ((StepCountListAdapter) mRvList.getAdapter()).clear();
        ((StepCountListAdapter) mRvList.getAdapter()).addAll(dataList);
        // Refresh data replaces every current item before the list is redrawn.
        mRvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showMoreData(List<StepCountListVO> dataList) {
        ((StepCountListAdapter) mRvList.getAdapter()).addAll(dataList);
        // Next-page data is appended to the existing items without clearing them.
        mRvList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void finishViewUpdateData() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishViewMoreData() {
        mRefreshLayout.finishLoadmore();
    }

    @SuppressWarnings("unchecked")
    @OnClick({R.id.ll_click_select_all, R.id.ll_click_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_select_all:
                TextView tvSelectAll = view.findViewById(R.id.tv_select_all);
                String tvSelectText = tvSelectAll.getText().toString();
                // The label text doubles as the toggle state. The select-all text means check
                // everything and switch the label to cancel. Any other text means uncheck
                // everything and restore the label.
                if (tvSelectText.compareTo(getResources().getString(R.string.select_all)) == 0) {
                    ((StepCountListAdapter) mRvList.getAdapter()).checkAll();
                    mRvList.getAdapter().notifyDataSetChanged();
                    tvSelectAll.setText(R.string.cancel_select_all);
                } else {
                    ((StepCountListAdapter) mRvList.getAdapter()).uncheckAll();
                    mRvList.getAdapter().notifyDataSetChanged();
                    tvSelectAll.setText(R.string.select_all);
                }
                break;
            case R.id.ll_click_delete:
                // In edit mode the checked items are passed to the presenter for deletion. In
                // normal mode a new edit-mode instance opens on top.
                if (mIsEditMode) {
                    mPresenter.deleteData(((StepCountListAdapter) mRvList.getAdapter()).getChecked());
                } else {
                    // open this list in edit mode
                    Bundle bd = new Bundle();
                    bd.putString(START_MODE_KEY, START_MODE_VALUE_EDIT);
                    startActivity(StepCountListActivity.class, bd);
                }
                break;
        }
    }

    @Override
    public void showUpdateView() {
        // Triggers a refresh as though the user had pulled down, reloading through the refresh
        // listener.
        mRefreshLayout.autoRefresh();
    }
}
