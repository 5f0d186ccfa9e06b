/*
 * Shows one home list page, clinics when the index argument is 0 and doctors otherwise. Every load
 * goes through location: initView and getData start the AMap client, whose listener stores the fix
 * in LocationManager and asks the presenter for clinics when currentPage is 0 or doctors when it
 * is 1. Replies reach getClinicListFinish or getDoctorListFinish, which append rows and set
 * currentPosition to the row count, the offset for the next request. getData sets ifClear so the
 * next reply replaces the list instead of extending it.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.LocationManager;
import com.renvoro.health.customer100.ui.home.adapter.HomeItemClinicAdapter;
import com.renvoro.health.customer100.ui.home.adapter.HomeItemDoctorAdapter;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorListResult;
import com.renvoro.health.customer100.ui.home.contract.HomeItemContract;
import com.renvoro.health.customer100.ui.home.presenter.HomeItemPresenter;
import com.cn.alrelio.common.base.BaseFragment;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页的 医院和医生 fragment
 */
public class HomePagerFragment extends BaseFragment<HomeItemPresenter> implements HomeItemContract.View, HeaderScrollHelper.ScrollableContainer {

    /**
     * Not private, because the view binder assigns this field directly.
     */
    @Bind(R.id.homepager_mRecyclerView)
    public RecyclerView recyclerView;

    /**
     * Only one adapter and its list are created, chosen by the page index in initListview; the
     * other pair stays null.
     */
    public HomeItemClinicAdapter mClinicAdapter;

    public HomeItemDoctorAdapter mDoctorAdapter;

    public List<ClinicListResult> mClinicData;

    public List<DoctorListResult> mDoctorData;

    private OnFragmentInteractionListener mListener;
    /**
     * Starts as the argument index and is replaced by getData's current; the location listener
     * reads it to choose a clinic request (0) or a doctor request (1).
     */
    int currentPage;
    int currentPosition = 0;//已加载的条数，作为下次请求的起始位置
    boolean ifClear = false; //下次返回结果时是否先清空列表

    /**
     * classify and sectionOffice start null, so the load started from initView sends sort "0" and
     * null filters until getData sets them.
     */
    String rankType = "0";

    String classify;
    String sectionOffice;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_homepager;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        initListview();
    }

    private void initListview() {
        // Starting location here makes the page load once on creation, before any getData call.
        initLocation();
        // A missing key reads as 0 and gives the clinic page; the arguments bundle itself must be
        // set.
        currentPage = getArguments().getInt(HomeFragment.INTENT_INT_INDEX);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        if (currentPage == 0) {
            mClinicData = new ArrayList<>();
            mClinicAdapter = new HomeItemClinicAdapter(R.layout.fra_homepager_item, mClinicData);
            recyclerView.setAdapter(mClinicAdapter);
        } else {
            mDoctorData = new ArrayList<>();
            mDoctorAdapter = new HomeItemDoctorAdapter(getActivity(), R.layout.fra_homepager_item);
            mDoctorAdapter.setmDatas(mDoctorData);
            recyclerView.setAdapter(mDoctorAdapter);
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
    public void userInfoFinish(String result) {

    }

    @Override
    public void getFaildMsg(String msg) {

    }

    /**
     * A null result changes nothing and leaves ifClear set. Example: with 20 rows held and no
     * clear pending, 10 new rows make currentPosition 30; after getData the same reply first
     * empties the list, giving 10.
     */
    @Override
    public void getDoctorListFinish(List<DoctorListResult> result) {
        if (result != null) {
            if (ifClear) {
                mDoctorData.clear();
                ifClear = false;
                currentPosition = 0;
                mDoctorAdapter.notifyDataSetChanged();
            }
            if (result.size() != 0) {
                mDoctorData.addAll(result);
                currentPosition = mDoctorData.size();
            }
            mDoctorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getClinicListFinish(List<ClinicListResult> result) {
        // Unlike the doctor callback, result must be non-null since its size is read directly; the
        // one notify at the end covers both the clear and the append.
        if (ifClear) {
            mClinicData.clear();
            ifClear = false;
            currentPosition = 0;
        }
        if (result.size() != 0) {
            mClinicData.addAll(result);
            currentPosition = mClinicData.size();
        }
        mClinicAdapter.notifyDataSetChanged();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    public void getData(int current, String rankType, String classify, String sectionOffice) {
        // Only resets state and starts location; the request itself goes out from the listener
        // once a fix arrives. Example: getData(1, "2", c, s) leads to a doctor request at offset 0
        // with sort "2", and its reply replaces the list.
        ifClear = true;
        currentPosition = 0;
        this.currentPage = current;
        this.rankType = rankType;
        this.classify = classify;
        this.sectionOffice = sectionOffice;
        locationClient.startLocation();
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null or failed location only shows a toast and sends no request. Any currentPage other than
            // 0 or 1 also sends nothing.
            if (loc != null && loc.getErrorCode() == 0) {
                LocationManager.getInstance().setAMapLocation(loc);
                if (currentPage == 0) {
                    // sectionOffice fills the keys parameter, and the scope is fixed at "1".
                    mPresenter.getClinicList(loc.getLongitude(), loc.getLatitude(), currentPosition, rankType, classify, sectionOffice, "1");
                } else if (currentPage == 1) {
                    mPresenter.getDoctorList(loc.getLongitude(), loc.getLatitude(), currentPosition, rankType, classify, sectionOffice);
                }
            } else {
                ToastUitl.showShort("定位失败");
            }
        }
    };

    /**
     * 定位客户端
     */
    private AMapLocationClient locationClient = null;
    /**
     * 定位客户端参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false); //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(3000L); //可选，设置网络请求超时时间。在仅设备模式下无效
        mOption.setNeedAddress(false); //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false); //可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);
        // This setter is static, so the HTTP protocol applies to every option object, not only
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //可选， 设置网络请求的协议,可选HTTP或者HTTPS；默认为HTTP
        mOption.setSensorEnable(false); //可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        // Overrides the false set above: each startLocation yields a single fix, so every getData
        // call sends at most one request.
        mOption.setOnceLocation(true);
        return mOption;
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(getActivity());
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
        // Runs after the option and listener are set, so the first fix is single-shot and reaches
        // locationListener.
        locationClient.startLocation();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops a fix still in progress, so a paused page sends no request from it.
        locationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client; locationClient must not be started after this.
        locationClient.onDestroy();
    }

}
