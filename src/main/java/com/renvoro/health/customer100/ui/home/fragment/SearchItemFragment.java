/*
 * Shows clinic search results in a pull-to-refresh list that is pulled from the bottom edge. The
 * layout's list widget is bound into pullToRefreshRecyclerView, and initView reads a page index
 * from the arguments before building the list and its adapter. Results arrive through searchFinish
 * from the view contract. The ifClear flag is shared state: getData and the refresh gestures set
 * it, and the next non-null result then replaces the list instead of extending it. The inner
 * RecyclerView is handed to a header-scroll helper so that helper can coordinate its scrolling
 * with a header.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.adapter.SearchItemAdapter;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.GaoDeCityResult;
import com.renvoro.health.customer100.ui.home.contract.SearchContract;
import com.renvoro.health.customer100.ui.home.presenter.SearchPresenter;
import com.cn.alrelio.common.base.BaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchItemFragment extends BaseFragment<SearchPresenter> implements SearchContract.View, HeaderScrollHelper.ScrollableContainer {
    @Bind(R.id.search_recyclerView)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * The inner list taken from the pull-to-refresh wrapper; it stays null until initView has run,
     * so getScrollableView returns null before that.
     */
    private RecyclerView recyclerView;

    private OnFragmentInteractionListener mListener;

    List<ClinicListResult> mData;
    SearchItemAdapter mAdapter;

    /**
     * Holds the number of items loaded so far. searchFinish sets it to mData.size() after
     * appending and resets it to 0 when the list is cleared.
     */
    int currentPosition = 0;
    /**
     * Page index read from the fragment arguments in initView.
     */
    int currentPage = 0;
    /**
     * When true, the next non-null result passed to searchFinish empties the list first, and
     * searchFinish then sets the flag back to false.
     */
    boolean ifClear = false;

    public SearchItemFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_search_recy_item;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // getArguments must be set, or this call throws a NullPointerException; a bundle without
        // this key yields 0.
        currentPage = getArguments().getInt(HomeFragment.INTENT_INT_INDEX);

        initListview();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    private void initListview() {
        // The list widget must already be bound here, since the inner RecyclerView is taken from
        // it.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // In this mode only a pull from the end of the list is enabled.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both gestures do the same thing: they dismiss the refresh indicator at once and set
        // ifClear, so the next result delivered to searchFinish replaces the list rather than
        // being appended.
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pullToRefreshRecyclerView.onRefreshComplete();
                ifClear = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pullToRefreshRecyclerView.onRefreshComplete();
                ifClear = true;
            }
        });
        // The adapter holds this same list instance. searchFinish edits mData in place, so
        // assigning a new list to mData would leave the adapter showing the old one.
        mData = new ArrayList<ClinicListResult>();
        mAdapter = new SearchItemAdapter(getActivity(), R.layout.rec_search, mData);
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
    public void searchFinish(List<ClinicListResult> result) {
        if (result != null) {
            if (ifClear) {
                mData.clear();
                ifClear = false;
                currentPosition = 0;
                mAdapter.notifyDataSetChanged();
            }

            // After a clear, an empty result leaves the list empty. Without a clear, an empty
            // result leaves the list unchanged.
            if (result.size() != 0) {
                mData.addAll(result);
                currentPosition = mData.size();
                mAdapter.notifyDataSetChanged();
            }
        }
        // This runs on every call, null result included, so the refresh indicator is stopped after
        // each delivery.
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void cityFinish(List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> result) {

    }

    @Override
    public void districtsFinish(List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> result) {

    }

    @Override
    public void getClinicListFinish(List<ClinicListResult> result) {

    }

    @Override
    public void getClassifyListFinish(List<ClassifyListResult> result) {

    }

    public void getData(String keyword){
        // Marks the list so that the next result passed to searchFinish replaces the current rows.
        ifClear = true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
