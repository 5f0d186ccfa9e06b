/*
 * Shows a map of the user's position above a list of clinic results, and narrows that list by city
 * or distance, category, sort order or a typed keyword. Startup runs as a chain of callbacks:
 * initView starts location updates, the first good fix starts a reverse geocode, and its city goes
 * to the presenter. cityFinish then builds the city popup and asks for categories, and
 * getClassifyListFinish requests the first page. Later requests send the shared filter fields plus
 * currentPosition as the paging offset. flag picks plain listing or keyword search, and ifClear
 * makes the next response replace the list.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.home.adapter.HomeItemMoreAdapter;
import com.renvoro.health.customer100.ui.home.adapter.HomeItemMoreSortAdapter2;
import com.renvoro.health.customer100.ui.home.adapter.SearchItemAdapter;
import com.renvoro.health.customer100.ui.home.adapter.SearchItemMoreAdapter2;
import com.renvoro.health.customer100.ui.home.adapter.SearchPopAdapter;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.GaoDeCityResult;
import com.renvoro.health.customer100.ui.home.constants.SortConstants;
import com.renvoro.health.customer100.ui.home.contract.SearchContract;
import com.renvoro.health.customer100.ui.home.presenter.SearchPresenter;
import com.renvoro.health.customer100.view.MyHeaderViewPager;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.CollectionUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonwidget.LoadingDialog;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.lzy.widget.HeaderScrollHelper;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 详细搜索界面
 */
public class SearchAct extends BaseActivity<SearchPresenter> implements HeaderScrollHelper.ScrollableContainer,
        SearchContract.View, RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * These view fields are assigned by SearchAct$$ViewBinder from the same package, so none of
     * them may be made private; they stay null until binding has run.
     */
    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.title_bar)
    public SimpleTitleBar mTitle;
    @Bind(R.id.search_no_data)
    RelativeLayout searchNoData;
    @Bind(R.id.search_layout_search)
    public LinearLayout searchLinlayout;
    @Bind(R.id.search_recyclerView)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @Bind(R.id.tv_search)
    public TextView tvSearch;
    @Bind(R.id.search_all_classify)
    TextView tvAllClassify;
    @Bind(R.id.search_city)
    TextView tvSearchCity;
    @Bind(R.id.scrollableLayout)
    public MyHeaderViewPager scrollableLayout;
    @Bind(R.id.search_cb_sort)
    CheckBox cbSort;
    @Bind(R.id.search_cb_all_classify)
    CheckBox cbAllClassify;
    @Bind(R.id.search_cb_city)
    CheckBox cbSearchCity;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * 地图对象
     */
    private AMap aMap;


    /*城市选择*/
    private PopupWindow popupWindowCity;
    /*所有分类*/
    private PopupWindow popupWindowClassify;
    /*排序方式*/
    private PopupWindow popupWindowSort;

    /**
     * Lets only the first successful location fix start a reverse geocode; later fixes, which keep
     * arriving at the interval set in getDefaultOption, only refresh currentLocation.
     */
    boolean firstInit = true;
    /**
     * Created on the first fix in locationListener; its results reach this activity through
     * onRegeocodeSearched.
     */
    GeocodeSearch geocoderSearch;

    /**
     * 当前定位
     */
    AMapLocation currentLocation;

    /**
     * While true, requests go through getClinicList. Pressing Enter in tvSearch sets it to false,
     * after which every popup choice and pull repeats the keyword search instead, and nothing here
     * sets it back.
     */
    boolean flag = true;/*条件搜索*/
    /**
     * Offset passed as the last argument of every list request. It is reset to 0 when a new query
     * starts and set to the number of items held after each response, so a pull-up asks for the
     * items after those already shown.
     */
    int currentPosition = 0;
    /**
     * Inner list of pullToRefreshRecyclerView, set by initListview; getScrollableView returns null
     * until then.
     */
    private RecyclerView recyclerView;


    /**
     * Filter state shared by all request paths. Popup callbacks overwrite these fields before
     * re-querying, so later sort, filter and paging requests reuse the latest choices.
     */
    String classify = "2";
    String queryType = "1";
    String city;
    String district;
    String street;
    String dis;
    String sectionOffice;
    /**
     * Stays null until getClassifyListFinish sets the recommended sort for the first page.
     */
    String sortType;
    /*逆地理编码得到的城市名*/
    String tempCity;
    /**
     * Set before any request that starts a new query. The next searchFinish or getClinicListFinish
     * then empties the list before adding results and sets it back to false. Pull-up paging leaves
     * it false, so pages append.
     */
    boolean ifClear = false;

    /**
     * Backing list handed to mAdapter in initListview. searchFinish reads and edits it directly,
     * so it must exist before a search response arrives.
     */
    List<ClinicListResult> mData;
    SearchItemAdapter mAdapter;
    HomeItemMoreSortAdapter2 mSortAdapter;
    HomeItemMoreAdapter mClassifyAdapter;
    /**
     * First column of the city popup: a selected nearby entry followed by the cities from
     * cityFinish. popupWindow() replaces it with a new list on each call.
     */
    List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> popularData;
    /**
     * Second column of the city popup, starting with the whole-city and distance presets built in
     * popupWindow(). districtsFinish replaces all of it, presets included, with the chosen city's
     * districts.
     */
    List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> popularDistricts;
    SearchItemMoreAdapter2 mAdapterSec;
    SearchPopAdapter mUIAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, so its results come back through the
        // SearchContract.View methods below.
        mPresenter.setVM(this);
    }

    /**
     * Left empty: the activity opens LoadingDialog in initLocation and closes it itself in
     * getFaildMsg, getClinicListFinish and onRegeocodeSearched.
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
     * The only route type searchRouteResult acts on.
     */
    private final int ROUTE_TYPE_WALK = 3;

    /**
     * Sends a walking route query for the two points; any other routeType sends nothing. The
     * answer arrives asynchronously in onWalkRouteSearched. Needs mRouteSearch, which init()
     * creates.
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint, int routeType, int mode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        if (routeType == ROUTE_TYPE_WALK) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步步行路径规划查询
        }
    }

    private RouteSearch mRouteSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The map, the route search and the location style are set up only when mMapView is
        // non-null after super.onCreate; otherwise aMap and mRouteSearch stay null.
        // setupLocationStyle must follow init because it uses aMap.
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
            init();
            setupLocationStyle();// 自定义样式
        }

    }

    @Override
    public void getFaildMsg(String msg) {
        // Failed requests land here: the message is shown, the loading dialog is closed and the
        // pull animation ends so the list can be pulled again. Paging state is left as it was.
        ToastUitl.showShort(msg);
        LoadingDialog.cancelDialogForLoading();
        pullToRefreshRecyclerView.onRefreshComplete();
    }


    /*搜索界面结果*/
    @Override
    public void searchFinish(List<ClinicListResult> result) {
        // A null result skips both the merge and the visibility switch, but the dedup and refresh
        // below still run.
        if (result != null) {
            // With ifClear set, even an empty result empties the list and leaves currentPosition
            // at 0.
            if (ifClear) {
                mData.clear();
                ifClear = false;
                currentPosition = 0;
            }
            if (result.size() != 0) {
                mData.addAll(result);
                // The offset becomes the merged size, counted before the duplicates below are
                // removed; for example, 20 held plus 10 new gives 30.
                currentPosition = mData.size();
            }
            // The empty or non-empty check runs before the dedup below, so it sees the count before
            // duplicates are removed.
            if (mAdapter.getSize() == 0) {
                searchNoData.setVisibility(View.VISIBLE);
                pullToRefreshRecyclerView.setVisibility(View.GONE);
            } else {
                searchNoData.setVisibility(View.GONE);
                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        // The list is passed through removeDuplicateList on every call, even when result is null,
        // so duplicates across pages are dropped before the adapter is refreshed.
        ArrayList<ClinicListResult> tempList = new ArrayList<>();
        tempList.addAll(mData);
        mData.clear();
        mData.addAll(CollectionUtils.removeDuplicateList(tempList));
        mAdapter.notifyDataSetChanged();
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    /*获取城市返回*/
    @Override
    public void cityFinish(List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> result) {
        // popupWindow() rebuilds the city popup and resets popularData to the single "nearby"
        // entry. It must run before addAll, or the cities would go into a list that is then
        // replaced.
        popupWindow();/*初始化*/
        popularData.addAll(result);
        mUIAdapter.notifyDataSetChanged();

        // Categories are requested only after the city popup exists, which moves the startup chain
        // on to getClassifyListFinish.
        mPresenter.getClassifyList();
    }

    @Override
    public void districtsFinish(List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> result) {
        // Clearing first means the whole second column, distance presets included, is replaced by
        // the chosen city's districts.
        popularDistricts.clear();
        popularDistricts.addAll(result);
        mAdapterSec.notifyDataSetChanged();
    }

    /*条件搜索获取到的结果*/
    @Override
    public void getClinicListFinish(List<ClinicListResult> result) {
        // Every open filter popup is closed first. popupWindowCity is null until cityFinish has
        // run, hence its null check; the other two popups are built in initView.
        if (popupWindowClassify.isShowing()) {
            popupWindowClassify.dismiss();
        }
        if (popupWindowCity != null && popupWindowCity.isShowing()) {
            popupWindowCity.dismiss();
        }
        if (popupWindowSort.isShowing()) {
            popupWindowSort.dismiss();
        }
        // getClinicList responses are added through the adapter's own list. ifClear decides
        // whether that list is emptied first; the count held is the offset of the next page.
        if (ifClear) {
            mAdapter.getAll().clear();
            mAdapter.addAll(result);
            ifClear = false;
        } else {
            mAdapter.addAll(result);
        }
        // Example: 10 items held and a page of 10 added gives currentPosition 20, the offset of
        // the following pull-up.
        currentPosition = mAdapter.getSize();
        if (mAdapter.getSize() == 0) {
            searchNoData.setVisibility(View.VISIBLE);
            pullToRefreshRecyclerView.setVisibility(View.GONE);
        } else {
            searchNoData.setVisibility(View.GONE);
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        }

        // Closes the dialog opened by initLocation once a list response has arrived.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void getClassifyListFinish(List<ClassifyListResult> result) {
        // Last step of the startup chain: the sort starts at the recommended option, which
        // popupWindowSort also shows as selected. The first page is requested with only position,
        // sort, distance and offset. currentLocation is set by now because the chain starts from a
        // successful fix.
        sortType = SortConstants.RECOMMON;
        // The server categories go into the adapter that already holds the fixed 全部 entry from
        // popupWindowClassify.
        mClassifyAdapter.addAll(result);
        mPresenter.getClinicList(currentLocation.getLongitude(), currentLocation.getLatitude(),
                null, null, null, sortType, null, null, dis, null, currentPosition);

    }

    /**
     * 重写 getScrollableView 方法，使 ScrollableContainer 接口定义的容器与 scrollableview 嵌套滚动
     */
    @Override
    public View getScrollableView() {
        // Returns null until initListview has set recyclerView.
        return recyclerView;
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // aMap is fetched from the map view only once, but each call creates a new RouteSearch
        // with this activity as its listener.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setMyLocationType(1);
            aMap.setTrafficEnabled(true);/*显示实时交通状况*/
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // When rCode is not 1000 or the address is missing, the dialog is closed and the chain
        // stops. No city list is requested, popupWindowCity stays null and taps on the city tab do
        // nothing.
        if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        // The city is kept so the whole-city entry can restore it later. It is also sent to the
        // presenter, whose answer arrives in cityFinish.
        tempCity = result.getRegeocodeAddress().getCity();
        mPresenter.getCity(result.getRegeocodeAddress().getCity(), "2");
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }


    @Override
    public void initView() {
        // The translucent title bar is enabled only on API 19 and 20.
        if (Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 19) {
            mTitle.setTranslucentBarMode(true);
        }
        // The title and the sticky filter bar start invisible and gone; the scroll listener below
        // fades them in.
        mTitle.setAlpha(0f);
        searchLayout.setAlpha(0f);
        searchLayout.setVisibility(View.GONE);

        mTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right title button scrolls the header back to the top, which also hides the title
        // again through onScroll.
        mTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollableLayout.scrollTo(0, 0);
            }
        });

        tvSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN sends one request per Enter press, since the key also
                // delivers ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A new keyword search starts from offset 0 and replaces the list; later
                    // requests stay in keyword mode. Returning false leaves the key event
                    // unconsumed.
                    flag = false;
                    ifClear = true;
                    currentPosition = 0;
                    mPresenter.search(currentLocation.getLongitude(), currentLocation.getLatitude(), city, district, street, sortType, classify, queryType, dis, sectionOffice, tvSearch.getText().toString(), currentPosition);
                }


                return false;
            }


        });


        // The category and sort popups exist from here on; the city popup is built later, in
        // cityFinish.
        popupWindowClassify();

        popupWindowSort();


        // Starts location updates and shows the loading dialog; nothing is requested from the
        // presenter until the first fix arrives.
        initLocation();

        scrollableLayout.setCurrentScrollableContainer(this);

        initListview();

        //scrollrecyclerView的滑动监听
        scrollableLayout.setOnScrollListener(new MyHeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // f is the scrolled fraction. Example: currentY 150 of maxY 300 gives 0.5, so the
                // title and sticky bar are visible at half opacity and the in-page search bar is
                // visible at alpha 0.5. At 0 the sticky bar is gone; at 1 the in-page bar is gone.
                float f = currentY * 1.0f / maxY;
                mTitle.setAlpha(f);
                searchLayout.setAlpha(f);
                if (f == 0) {
                    searchLayout.setVisibility(View.GONE);

                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }

                if (f == 1) {
                    searchLinlayout.setVisibility(View.GONE);
                } else {
                    searchLinlayout.setVisibility(View.VISIBLE);
                }
                searchLinlayout.setAlpha(1 - currentY * 1.0f / maxY);
            }
        });
    }

    //    弹出城市选择
    public void popupWindow() {


        // Each call builds a new popup, new lists and new adapters, replacing popularData,
        // popularDistricts, mAdapterSec and mUIAdapter. cityFinish relies on this to start from
        // the nearby entry alone.
        popupWindowCity = new PopupWindow(this);

        View view = LayoutInflater.from(this).inflate(R.layout.home_tag_top_more, null);

        RecyclerView mRecView = view.findViewById(R.id.home_tag_top_recyclerView);

        popularData = new ArrayList<>();

        GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX bean = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();

        // The nearby entry comes first and is marked selected.
        bean.setName(getString(R.string.nearby));
        bean.setSelect(true);

        popularData.add(bean);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecView.setLayoutManager(manager);
        //Paddings
        mRecView.addItemDecoration(new SpacesItemDecoration(1));

        popularDistricts = new ArrayList<>();

        GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX allCityBean = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();

        allCityBean.setName("全城");

        // Each preset's tag holds its distance in kilometres, 0 for the whole city; the selection
        // callback below works out the distance from the name instead.
        allCityBean.setTag(0.0f);

        popularDistricts.add(allCityBean);

        GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX bean500 = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();

        bean500.setName("500米");

        bean500.setTag(0.5f);

        popularDistricts.add(bean500);


        GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX bean1000 = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();

        bean1000.setName("1000米");

        bean1000.setTag(1.0f);

        popularDistricts.add(bean1000);

        GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX bean2000 = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();

        bean2000.setName("2000米");
        bean2000.setTag(2.0f);

        popularDistricts.add(bean2000);

        GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX bean5000 = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();

        bean5000.setName("5000米");
        bean5000.setTag(5.0f);
        popularDistricts.add(bean5000);

        LinearLayoutManager managerSec = new LinearLayoutManager(mContext);

        RecyclerView mRecSecView = view.findViewById(R.id.home_tag_top_Sec_recyclerView);
        mRecSecView.setLayoutManager(managerSec);

        mAdapterSec = new SearchItemMoreAdapter2(mContext, R.layout.home_tag_top_more_item3, popularDistricts, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                String temp = (String) objects[0];
                // Distance entries are told apart from street names by containing "00". Example:
                // "500米" drops its last character to "500", and 500 / 1000 gives dis "0.5";
                // "1000米" gives "1.0". Choosing a distance also empties city and street; "全城"
                // drops street and distance; a street drops the distance.
                if (temp.contains("00")) {
                    // 去掉末尾的"米"，换算为公里
                    temp = temp.substring(0, temp.length() - 1);
                    dis = "" + Double.parseDouble(temp) / 1000;
                    city = "";
                    street = null;
                } else if (temp.contains("全城")) {
                    dis = null;
                    city = tempCity;
                    street = null;
                } else {
                    street = temp;
                    dis = null;
                }

                // Any choice in this column starts a new query from offset 0 in the current mode,
                // so the next response replaces the list.
                ifClear = true;
                currentPosition = 0;
                if (flag) {
                    //lon, lat, city, district, street, sortType, classify, queryType, dis, sectionOffice, page
                    mPresenter.getClinicList(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice, currentPosition);
                } else {
                    mPresenter.search(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice, tvSearch.getText().toString(), currentPosition);
                }
            }
        });

        mRecSecView.setAdapter(mAdapterSec);

        // The first callback closes the popup and resets paging without sending a request. The
        // second asks the presenter for the chosen city's districts, which refill the second
        // column in districtsFinish, and keeps that city for later requests.
        mUIAdapter = new SearchPopAdapter(this, R.layout.home_tag_top_more_item, popularData, popularDistricts, mRecSecView, mAdapterSec, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                popupWindowCity.dismiss();
                ifClear = true;
                currentPosition = 0;
            }
        }, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                mPresenter.getDistricts((String) objects[0], "3");

                city = (String) objects[0];
                ifClear = true;
                currentPosition = 0;


            }
        });
        mRecView.setAdapter(mUIAdapter);

        popupWindowCity.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高是包裹内容
        popupWindowCity.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗可触摸setTouchable
        popupWindowCity.setTouchable(true);
        //设置弹窗可聚焦
        popupWindowCity.setFocusable(true);
        //设置弹窗的背景
        popupWindowCity.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗外是否可触摸
        popupWindowCity.setOutsideTouchable(true);
        //设置弹窗的视图
        popupWindowCity.setContentView(view);

        // However the popup closes, whether by an outside tap or by a choice, its tab checkbox is
        // unchecked again.
        popupWindowCity.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                cbSearchCity.setChecked(false);
            }
        });

    }


    //    弹出排序方式
    public void popupWindowSort() {
        // Five fixed sort options; the recommended one is preselected to match the sortType set in
        // getClassifyListFinish.
        popupWindowSort = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.home_tag_top_more2, null);

        RecyclerView mRecView = view.findViewById(R.id.home_tag_top_recyclerView);
        List<ClassifyListResult.ClassifyItemBean> popularData = new ArrayList<>();
        ClassifyListResult.ClassifyItemBean bean1 = new ClassifyListResult.ClassifyItemBean(SortConstants.RECOMMON, getString(R.string.recommend_classify), true);
        popularData.add(bean1);
        ClassifyListResult.ClassifyItemBean bean2 = new ClassifyListResult.ClassifyItemBean(SortConstants.DISTANCE, getString(R.string.distance_classify));
        popularData.add(bean2);
        ClassifyListResult.ClassifyItemBean bean3 = new ClassifyListResult.ClassifyItemBean(SortConstants.GOOD_REPUTATION, getString(R.string.favorable_classify));
        popularData.add(bean3);
        ClassifyListResult.ClassifyItemBean bean4 = new ClassifyListResult.ClassifyItemBean(SortConstants.LOW_PRICE, getString(R.string.low_price_classify));
        popularData.add(bean4);
        ClassifyListResult.ClassifyItemBean bean5 = new ClassifyListResult.ClassifyItemBean(SortConstants.HEIGHT_PRICE, getString(R.string.high_price_classify));
        popularData.add(bean5);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecView.setLayoutManager(manager);
        //Paddings
        mRecView.addItemDecoration(new SpacesItemDecoration(1));

        mSortAdapter = new HomeItemMoreSortAdapter2(this, R.layout.home_tag_top_more_item5, popularData, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                popupWindowSort.dismiss();
                // objects[0] is the chosen option's sort code, kept in sortType for later
                // requests; the list restarts from offset 0 in the current mode.
                sortType = (String) objects[0];
                ifClear = true;
                currentPosition = 0;
                if (flag) {
                    mPresenter.getClinicList(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice, currentPosition);
                } else {
                    mPresenter.search(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice,
                            tvSearch.getText().toString(), currentPosition);
                }
            }
        });
        mRecView.setAdapter(mSortAdapter);


        popupWindowSort.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高是包裹内容
        popupWindowSort.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗可触摸setTouchable
        popupWindowSort.setTouchable(true);
        //设置弹窗可聚焦
        popupWindowSort.setFocusable(true);
        //设置弹窗的背景
        popupWindowSort.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗外是否可触摸
        popupWindowSort.setOutsideTouchable(true);
        //设置弹窗的视图
        popupWindowSort.setContentView(view);

        popupWindowSort.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbSort.setChecked(false);
            }
        });
    }


    /**
     * 定位显示自定义样式
     */
    private void setupLocationStyle() {
        // Uses aMap, so it must follow init(). The accuracy circle is filled fully transparent and
        // drawn with zero stroke width, leaving just the gps_point icon.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));

        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));/*圆的颜色*/
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点

    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /***
     * 系统权限管理页面的参数
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults
    ) {
        // Permission results are only passed on to PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    //底部列表
    private void initListview() {
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // PULL_FROM_END lets the user pull up at the bottom of the list to load the next page.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The pull animation ends at once rather than when the response arrives; this path
                // restarts the query from offset 0.
                pullToRefreshRecyclerView.onRefreshComplete();
                ifClear = true;
                currentPosition = 0;
                if (flag) {
                    mPresenter.getClinicList(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice, currentPosition);
                } else {
                    mPresenter.search(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice, tvSearch.getText().toString(), currentPosition);
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Leaves ifClear and currentPosition as they are, so the response is added after
                // the items already held, starting at that offset.
                pullToRefreshRecyclerView.onRefreshComplete();
                if (flag) {
                    mPresenter.getClinicList(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice, currentPosition);
                } else {
                    mPresenter.search(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, classify, queryType, dis, sectionOffice, tvSearch.getText().toString(), currentPosition);
                }
            }
        });

        // mData must exist before the first searchFinish, which reads and edits it directly.
        mData = new ArrayList<>();
        mAdapter = new SearchItemAdapter(this, R.layout.rec_search, mData);

        recyclerView.setAdapter(mAdapter);

    }

    //    弹出分类
    public void popupWindowClassify() {
        popupWindowClassify = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.home_tag_top_more, null);

        RecyclerView mRecView = view.findViewById(R.id.home_tag_top_recyclerView);
        List<ClassifyListResult> popularData = new ArrayList<>();

        // The list starts with one fixed 全部 entry, with code 0 and no sub-items;
        // getClassifyListFinish adds the server categories to it.
        ClassifyListResult bean1 = new ClassifyListResult();
        bean1.setItemCode("0");
        bean1.setItemName("全部");
        bean1.setClassifyItem(new ArrayList<ClassifyListResult.ClassifyItemBean>());
        popularData.add(bean1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        mRecView.setLayoutManager(manager);
        //Paddings
        mRecView.addItemDecoration(new SpacesItemDecoration(1));

        mClassifyAdapter = new HomeItemMoreAdapter(this, R.layout.home_tag_top_more_item, popularData, view, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                // objects[0] is the chosen category code and objects[1] the section office; paging
                // is reset and the query restarts in the current mode.
                popupWindowClassify.dismiss();
                ifClear = true;
                currentPosition = 0;
                classify = (String) objects[0];
                sectionOffice = (String) objects[1];
                if (flag) {
                    // The chosen classify code and section office are kept in classify and
                    // sectionOffice for later sort, distance and paging requests.
                    mPresenter.getClinicList(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, (String) objects[0], queryType, dis, (String) objects[1], currentPosition);
                } else {
                    mPresenter.search(currentLocation.getLongitude(), currentLocation.getLatitude(),
                            city, district, street, sortType, (String) objects[0], queryType, dis, (String) objects[1]
                            , tvSearch.getText().toString(), currentPosition);
                }

            }
        });
        mRecView.setAdapter(mClassifyAdapter);


        popupWindowClassify.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高是包裹内容
        popupWindowClassify.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗可触摸setTouchable
        popupWindowClassify.setTouchable(true);
        //设置弹窗可聚焦
        popupWindowClassify.setFocusable(true);
        //设置弹窗的背景
        popupWindowClassify.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗外是否可触摸
        popupWindowClassify.setOutsideTouchable(true);
        //设置弹窗的视图
        popupWindowClassify.setContentView(view);

        popupWindowClassify.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                cbAllClassify.setChecked(false);
            }
        });


    }


    @OnClick({R.id.home_iv_scan, R.id.layout_search_sort,
            R.id.layout_search_all_classify,
            R.id.search_clean,
            R.id.layout_search_city})
    public void onViewClicked(View view) {
        // Taps are handled only when utilClick.check() returns false.
        if (!utilClick.check()) {
            switch (view.getId()) {

                case R.id.layout_search_city:

                    // The city popup is still null before cityFinish has run, and the tap is then
                    // ignored.
                    if (popupWindowCity != null) {
                        if (popupWindowCity.isShowing()) {
                            popupWindowCity.dismiss();
                        } else {


                            // Each popup opens under searchLayout and checks its tab's checkbox;
                            // the popup's dismiss listener unchecks it again.
                            popupWindowCity.showAsDropDown(searchLayout);
                            cbSearchCity.setChecked(true);

                        }
                    }
                    break;
                case R.id.layout_search_all_classify:

                    if (popupWindowClassify.isShowing()) {
                        popupWindowClassify.dismiss();
                    } else {

                        popupWindowClassify.showAsDropDown(searchLayout);
                        cbAllClassify.setChecked(true);

                    }

                    break;
                case R.id.layout_search_sort:

                    if (popupWindowSort.isShowing()) {
                        popupWindowSort.dismiss();
                    } else {

                        popupWindowSort.showAsDropDown(searchLayout);
                        cbSort.setChecked(true);

                    }


                    break;
                case R.id.search_clean:
                    tvSearch.setText("");
                    break;
                // The scan icon only closes this screen.
                case R.id.home_iv_scan:
                    finish();


                    break;
                default:
                    break;

            }
        }

    }

    /**
     * 定位客户端
     */
    private AMapLocationClient locationClient = null;

    private void initLocation() {
        // The client keeps sending fixes to locationListener until onPause stops it. onResume and
        // onDestroy also use it, so this must have run before them.
        locationClient = new AMapLocationClient(mContext);
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);

        // 启动定位
        locationClient.startLocation();
        LoadingDialog.showDialogForLoading(this);
    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        // Fixes keep coming after the first because single-shot mode is off. The address is not
        // requested because the city comes from GeocodeSearch. setLocationProtocol is a static
        // setter, so it applies to every client, not just this option.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(3000);//设置网络请求超时时间
        mOption.setInterval(30000);//设置定位间隔
        mOption.setNeedAddress(false);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only a non-null fix with LOCATION_SUCCESS replaces currentLocation, which every
            // presenter request reads for longitude and latitude.
            if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                currentLocation = location;

                if (firstInit) {

                    geocoderSearch = new GeocodeSearch(SearchAct.this);
                    geocoderSearch.setOnGeocodeSearchListener(SearchAct.this);
                    // LatLonPoint takes latitude first, whereas the presenter calls take longitude
                    // first.
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(currentLocation.getLatitude(),
                            currentLocation.getLongitude()), 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                    geocoderSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
                    // Cleared right after the query is sent, so a geocode that later fails is not
                    // retried on the next fix.
                    firstInit = false;
                }

            } else {
                // A null or failed fix does not change currentLocation; only a toast is shown.
                ToastUitl.showShort("定位失败");
            }
        }
    };


    //    listview间距
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels added below every item and above the first item.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //每项左右无间距，底部设间距
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;
            //第一项额外设置顶部间距
            if (parent.getChildPosition(view) == 0) {
                // Example with space 1: item 0 gets 1 px above and below, and later items get 1 px
                // below only.
                outRect.top = space;
            }
        }
    }

    public class MyOnTransitionTextListener extends OnTransitionTextListener {

        @Override
        public TextView getTextView(View tabItemView, int position) {
            // The cast assumes the tab layout's tap_top_tv view is a TextView.
            return (TextView) tabItemView.findViewById(R.id.tap_top_tv);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates resume with the screen and stop in onPause; locationClient must already
        // have been created by initView.
        locationClient.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy and the location client after it.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        locationClient.onDestroy();
    }
}
