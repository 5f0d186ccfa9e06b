/*
 * Shows product types as a tabbed pager inside a HeaderViewPager. initPresenter hands the fragment
 * to the presenter and requests the types. getProductsTypesFinish stores them, adds one
 * DeviceItemGoodFragment and one tab title per type, and then calls initViewPage to wire up tabs,
 * pager and adapter. netData, title and mFragments stay index-aligned, so position i always means
 * the same type in all three.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.bean.ProductTypeResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceItemContract;
import com.renvoro.health.customer100.ui.device.presenter.DeviceItemPresenter;
import com.cn.alrelio.common.base.BaseFragment;
import com.lzy.widget.HeaderViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceItemFragment extends BaseFragment<DeviceItemPresenter> implements DeviceItemContract.View {

    @Bind(R.id.scrollableLayout)
    public HeaderViewPager scrollableLayout;
    @Bind(R.id.device_item_view_pager)
    ViewPager viewPager;
    @Bind(R.id.device_item_tabs)
    ScrollIndicatorView tabs;

    /**
     * Created empty in initView; getProductsTypesFinish appends to it, so it must exist before
     * that callback runs.
     */
    public  List<DeviceItemGoodFragment> mFragments;

    private IndicatorViewPager indicatorViewPager;
    private String[] title;
    private LayoutInflater inflate;
    public static String INTENT_INT_INDEX = "DEVICEITEM_INTENT_INT_INDEX";
    /**
     * Kept so that getFragmentForPage can look up each page's productTypeId by position.
     */
    List<ProductTypeResult> netData;

    public DeviceItemFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_device_item;
    }

    @Override
    public void initPresenter() {
        // The fragment is handed to the presenter before the request, and the result comes back
        // through getProductsTypesFinish.
        mPresenter.setVM(this);
        mPresenter.getProductsTypes();
    }

    @Override
    protected void initView() {
        mFragments= new ArrayList<>();
    }

    /**
     * 根据网络请求的数据 初始化viewPager
     */
    public void initViewPage() {
        // Unselected tab text is grey (146, 146, 146); the selected tab and the 4-wide underline
        // bar both use colorPrimary.
        int normalColor = Color.rgb(146, 146, 146);
        tabs.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.colorPrimary), normalColor));
        tabs.setFillViewport(false);
        tabs.setScrollBar(new TextWidthColorBar(getActivity(), tabs, getResources().getColor(R.color.colorPrimary), 4));
        indicatorViewPager = new IndicatorViewPager(tabs, viewPager, false);
        // MyAdapter.getViewForTab inflates tabs through this field, so it must be set before the
        // adapter is attached on the next line.
        inflate = LayoutInflater.from(getActivity().getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // The limit equals the number of pages, e.g. 3 for three types, so no page is torn down
        // while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Points the header layout at the selected page's list, so header scrolling
                // follows the visible tab; position indexes mFragments directly.
                scrollableLayout.setCurrentScrollableContainer(mFragments.get(position));
            }
        });
        // Page 0 is used straight away when there is at least one product type.
        if (!mFragments.isEmpty()) {
            scrollableLayout.setCurrentScrollableContainer(mFragments.get(0));
        }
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

    /**
     * 获取网络数据
     * @param result
     */
    @Override
    public void getProductsTypesFinish(List<ProductTypeResult> result) {
        // An empty list gives an empty title array and no pages, and initViewPage then skips
        // choosing a first scrollable container.
        netData=result;
        // title and mFragments grow in step: three types give a title length of 3 and three new
        // page fragments.
        title = new String[result.size()];
            for (int i=0;i<result.size();i++){
                mFragments.add(new DeviceItemGoodFragment());
                title[i]=result.get(i).getTypeName();
        }
        // Pager setup waits for this data because the adapter's count comes from title.
        initViewPage();
    }


    public void setTopOffset() {
        scrollableLayout.setTopOffset(0);
    }

    /**
     * Serves both the tab strip and the pages; its count comes from title, and page i is
     * mFragments[i] with netData[i]'s id.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public View getViewForTab(final int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused when one is given, otherwise tab_top is inflated; its
            // root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The listener is set again on each call, so a recycled tab always jumps to its
            // current position.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // The modulo leaves any valid position unchanged; for example, position 2 with 3
            // titles stays 2.
            textView.setText(title[position % title.length]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(final int position) {
            Bundle bundle = new Bundle();
            // DeviceItemGoodFragment reads productTypeId from these arguments in initPresenter and
            // makes no request when the id is empty.
            bundle.putString("productTypeId",netData.get(position).getProductTypeId());
            mFragments.get(position).setArguments(bundle);
            return  mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed and rebuild it
            // whenever the adapter is notified of a data change.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
