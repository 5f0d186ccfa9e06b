/*
 * Shows one tab of the user's orders as a list that loads more pages on pull-up; the "type"
 * argument picks the tab. initView and onResume each request the first page for the tab's status,
 * and the pull-up listener requests currentPage. Every result comes back through getOrderFinish,
 * which either replaces or extends mData, the list the adapter was built on. ifClear and
 * currentPage are shared across these calls: one chooses between replacing and appending, the
 * other holds the next page to ask for.
 */
package com.renvoro.health.customer100.ui.mine.fragment;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.adapter.MyOrderAdapter;
import com.renvoro.health.customer100.ui.mine.bean.MyOrderResult;
import com.renvoro.health.customer100.ui.mine.contract.MyOrderContract;
import com.renvoro.health.customer100.ui.mine.presenter.MyOrderPresenter;
import com.cn.alrelio.common.base.BaseFragment;
import com.cn.alrelio.common.commonutils.CollectionUtils;
import com.cn.alrelio.common.commonutils.Tools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFra extends BaseFragment<MyOrderPresenter> implements MyOrderContract.View {


    private OnFragmentInteractionListener mListener;

    @Bind(R.id.myorder_recy)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    RecyclerView recyclerView;
    MyOrderAdapter mAdapter;
    /**
     * Replaced once in initListview before the adapter is built; after that it is only cleared and
     * refilled in place, so the adapter keeps seeing the same list.
     */
    List<MyOrderResult.ContentBean> mData = new ArrayList<>();
    public int type;
    /**
     * Next page to request on pull-up; reset to 0 on every resume.
     */
    int currentPage = 0;
    /**
     * When true, the next result replaces mData instead of extending it; getOrderFinish sets it
     * back to false after use.
     */
    boolean ifClear = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_myorder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Types 0 to 3 map to all orders, UNPAID, PAID_UNDELIVER and COMPLETE, and any other value
        // falls to CANCEL; only PAID_UNDELIVER passes 1 as the last argument, here and on pull-up.
        type = getArguments().getInt("type");

        if (type == 0) {
            // This request runs while ifClear is still false, so its result takes the append path
            // in getOrderFinish and goes through duplicate removal.
            mPresenter.getOrder("", 0, 0);
        } else if (type == 1) {
            mPresenter.getOrder("UNPAID", 0, 0);
        } else if (type == 2) {
            mPresenter.getOrder("PAID_UNDELIVER", 0, 1);
        } else if (type == 3) {
            mPresenter.getOrder("COMPLETE", 0, 0);
        } else {
            mPresenter.getOrder("CANCEL", 0, 0);
        }
        initListview();
    }

    private void initListview() {
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getActivity(),7.5f)));
        recyclerView.setLayoutManager(manager);
        // Only pulling from the end is enabled, so paging is driven by pull-up.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshRecyclerView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Both callbacks end the refresh at once. Pull-down only marks the next result to
                // replace the list; pull-up asks for currentPage, whose result is appended.
                pullToRefreshRecyclerView.onRefreshComplete();
                ifClear = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pullToRefreshRecyclerView.onRefreshComplete();
                mPresenter.getOrder(type == 0 ? "" : type == 1 ? "UNPAID" : type == 2 ? "PAID_UNDELIVER" : type == 3 ? "COMPLETE" : "CANCEL", currentPage, type == 2 ? 1 : 0);
            }
        });
        mData = new ArrayList<>();
        mAdapter = new MyOrderAdapter(getActivity(), R.layout.rec_myorder_item, mData);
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

    }

    @Override
    public void getOrderFinish(MyOrderResult result) {
        if (ifClear) {
            mData.clear();
            // currentPage moves on only when getSize() returns 10: a result with getNumber() 0 and
            // size 10 sets it to 1, while any other size keeps it, so the next pull-up asks for
            // the same page again.
            if (result.getSize() == 10) {
                currentPage = result.getNumber() + 1;
            }
            mData.addAll(result.getContent());
            ifClear = false;
        } else {
            if (result.getSize() == 10) {
                currentPage = result.getNumber() + 1;
            }
            mData.addAll(result.getContent());
            // The merge goes through a copy because mData must stay the same object the adapter
            // holds; its new contents come from CollectionUtils.removeDuplicateList.
            ArrayList<MyOrderResult.ContentBean> list = new ArrayList<>();
            list.addAll(mData);
            mData.clear();
            mData.addAll(CollectionUtils.removeDuplicateList(list));
        }
        mAdapter.notifyDataSetChanged();
        // Ends any refresh indicator still showing, since results also arrive from the initView
        // and resume requests.
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 0 and marks the result to replace the list, so returning
        // to the tab shows a fresh first page instead of adding to the old one.
        ifClear = true;
        currentPage = 0;

        if (type == 0) {
            mPresenter.getOrder("", 0, 0);
        } else if (type == 1) {
            mPresenter.getOrder("UNPAID", 0, 0);
        } else if (type == 2) {
            mPresenter.getOrder("PAID_UNDELIVER", 0, 1);
        } else if (type == 3) {
            mPresenter.getOrder("COMPLETE", 0, 0);
        } else {
            mPresenter.getOrder("CANCEL", 0, 0);
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        /**
         * space is in pixels; initListview passes 7.5 dp converted through Tools.dip2px.
         */
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }
    }
}
