/*
 * Hosts a two-page ViewPager of child fragments, with two tab labels above it, and keeps the
 * highlighted tab, the pager page and currentPos in step. Tab clicks, the callback from the second
 * page and outside callers all go through setViewPagerPos. Swipes arrive through the page listener
 * instead. Both paths record the page in currentPos, so initView can restore it whenever the view
 * is built.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.cn.alrelio.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备页：两页的pager，第0页为设备商城（DeviceItemFragment），第1页为我的设备（DeviceItemMyGoodFragment）
 */
public class DeviceFragment extends BaseFragment implements ICallback {

    @Bind(R.id.device_view_pager)
    ViewPager viewPager;
    @Bind(R.id.device_tab_shop)
    TextView tabShop;
    @Bind(R.id.device_tab_my_goods)
    TextView tabMyGoods;

    List<Fragment> mFragments;
    /**
     * setViewPagerPos may come before the view exists (the tab is shown by an asynchronous
     * transaction), so the page is kept here and applied when the pager is built.
     */
    int currentPos = 0;

    public DeviceFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_device;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The list is filled before the adapter is set because the adapter reads its count and its
        // pages from it. Indexes 0 and 1 here are the page numbers the tabs and setViewPagerPos
        // use.
        mFragments = new ArrayList<>();
        mFragments.add(new DeviceItemFragment());
        // This fragment is passed as the ICallback, so that page can call onCallback to switch
        // back to page 0.
        mFragments.add(new DeviceItemMyGoodFragment(this));
        viewPager.setAdapter(new DevicePagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                selectTab(position);
            }
        });
        // There is no smooth scroll, so a page requested before the view existed appears at once.
        // selectTab is called directly because ViewPager does not report a page that is already
        // current, such as page 0 on a first build.
        viewPager.setCurrentItem(currentPos, false);
        selectTab(currentPos);
    }

    @OnClick({R.id.device_tab_shop, R.id.device_tab_my_goods})
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.device_tab_shop:
                setViewPagerPos(0);
                break;
            case R.id.device_tab_my_goods:
                setViewPagerPos(1);
                break;
        }
    }

    /**
     * 我的设备里“去商城”的回调：切到商城页
     */
    @Override
    public void onCallback(Object... objs) {
        setViewPagerPos(0);
    }

    /**
     * 切换到第pos页：0 设备商城，1 我的设备
     */
    public void setViewPagerPos(int pos) {
        currentPos = pos;
        // Before initView the pager and the tabs are still unbound, so only currentPos is stored
        // and initView applies it later.
        if (viewPager != null) {
            viewPager.setCurrentItem(pos);
            selectTab(pos);
        }
    }

    private void selectTab(int pos) {
        tabShop.setSelected(pos == 0);
        tabMyGoods.setSelected(pos == 1);
    }

    /**
     * Serves the pages straight from mFragments, so the page count is the list size, which is two
     * here.
     */
    private class DevicePagerAdapter extends FragmentPagerAdapter {

        DevicePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
