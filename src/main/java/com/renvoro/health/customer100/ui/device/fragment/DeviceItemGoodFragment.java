/*
 * Lists the products of one product type in a pull-to-refresh RecyclerView and serves as a
 * scrollable container for DeviceItemFragment's HeaderViewPager. initView builds the list and an
 * adapter over mData. initPresenter reads productTypeId from the arguments and requests products
 * only when that id is not empty. getProductsFinish appends the returned content to mData and
 * refreshes the adapter.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.adapter.DeviceItemAdapter;
import com.renvoro.health.customer100.ui.device.bean.ProductResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceItemGoodContract;
import com.renvoro.health.customer100.ui.device.presenter.DeviceItemGoodPresenter;
import com.renvoro.health.customer100.view.AutoLinearLayoutManager;
import com.cn.alrelio.common.base.BaseFragment;
import com.cn.alrelio.common.commonutils.Tools;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceItemGoodFragment extends BaseFragment<DeviceItemGoodPresenter> implements DeviceItemGoodContract.View, HeaderScrollHelper.ScrollableContainer {

    @Bind(R.id.device_item_goods_mRecyclerView)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private OnFragmentInteractionListener mListener;
    /**
     * This is the inner view of pullToRefreshRecyclerView and is what getScrollableView returns,
     * so it stays null until initView has run.
     */
    private RecyclerView recyclerView;
    DeviceItemAdapter mAdapter;
    List<ProductResult.ContentBean> mData;
    String productTypeId;

    public DeviceItemGoodFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_device_recy_item;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        // The empty default keeps productTypeId non-null when the key is absent, and an id that
        // Tools.isEmpty rejects means no request is sent and the list stays empty.
        productTypeId = getArguments().getString("productTypeId", "");

        if (!Tools.isEmpty(productTypeId))
            mPresenter.getProducts(productTypeId);
    }

    @Override
    protected void initView() {
        initListview();
    }

    /***
     * 初始化recycle
     */
    private void initListview() {
        // mData is handed to the adapter below, and getProductsFinish fills it in place before
        // notifying the adapter.
        mData = new ArrayList<>();
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        AutoLinearLayoutManager manager = new AutoLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // With a space of 5, each row gets 5 pixels below it and the first row also gets 5 above.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        mAdapter = new DeviceItemAdapter(getActivity(), R.layout.fra_device_goods_item, mData);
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
    public View getScrollableView() {
        // Returns the inner list rather than the pull-to-refresh wrapper, because the header
        // layout tracks the view that actually scrolls.
        return recyclerView;
    }

    @Override
    public void getProductsFinish(ProductResult result) {
        // Results are appended, not replaced, so a second response adds its items after the first;
        // notifyDataSetChanged then rebinds every row.
        mData.addAll(result.getContent());
        mAdapter.notifyDataSetChanged();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Adds only vertical spacing, because the left and right offsets are always zero.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            // Every row gets space below it, so with 5 there are 5 pixels between neighbours and
            // after the last row.
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }


}
