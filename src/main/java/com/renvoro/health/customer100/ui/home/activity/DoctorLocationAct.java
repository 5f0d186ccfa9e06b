/*
 * Shows a doctor's first clinic on an AMap map with a marker, along with the doctor's details and
 * the walking distance and time from the user's position. onCreate reads the "doctorInfo" extra,
 * stores the clinic coordinates in lat and lon, moves the camera there and adds the marker.
 * initView fills the text views and starts a location request. Its callback stores the fix in
 * myLat and myLon and starts a walking route search, and the route callback writes the distance
 * and time. The navigation button passes both points to an installed Gaode or Baidu app or to a
 * web map, and does nothing until a fix has arrived.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoResult;
import com.renvoro.health.customer100.utils.OpenLocalMapUtil;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;

/**
 * Only walking routes are ever requested, so onWalkRouteSearched is the only route callback with a
 * body.
 */
public class DoctorLocationAct extends BaseActivity implements RouteSearch.OnRouteSearchListener{
    @Bind(R.id.map)
    MapView mMapView;

    /**
     * Null until init runs; changeCamera, setupLocationStyle and the marker code all dereference
     * it, so they must run after init.
     */
    private AMap aMap;
    @Bind(R.id.doctor_location_head)
    ImageView locationHead;
    @Bind(R.id.doctor_location_info)
    TextView doctorLocationInfo;
    @Bind(R.id.doctor_loc_loc)
    TextView doctorLocLoc;
    @Bind(R.id.doctor_loc_name)
    TextView doctorLocName;
    @Bind(R.id.doctor_loc_distance)
    TextView doctorLocDistance;
    @Bind(R.id.doctor_loc_time)
    TextView doctorLocTime;
    @Bind(R.id.skilled_in)
    TextView doctorSkilledIn;

    @Override
    public int getLayoutId() {
        return R.layout.act_doctor_location;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * A fresh RouteSearch replaces this on every search, so only the most recent one holds this
     * activity as its listener.
     */
    private RouteSearch mRouteSearch;
    /**
     * Same value as the route type that searchRouteResult checks and that the location callback
     * passes.
     */
    private final int ROUTE_TYPE_WALK = 3;

    /**
     * Starts an asynchronous search whose result arrives in the matching callback of this
     * activity. Only routeType 3 (walking) sends a query; any other type returns without a search
     * and no callback follows. mode is handed unchanged to the walk query.
     */
    public  void searchRouteResult(LatLonPoint start,LatLonPoint end, int routeType, int mode) {
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(this);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(                start, end);
        if (routeType == 3) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);
        }
    }

    /**
     * Jumps the camera with no animation.
     */
    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }
    @Override
    public void initView() {
        // Assumes the intent carries extras and a DoctorInfoResult under "doctorInfo"; onCreate
        // reads the same extra again.
        DoctorInfoResult bean = (DoctorInfoResult) getIntent().getExtras().getSerializable("doctorInfo");
        // Location starts before the views are filled, and its callback may write
        // doctorLocDistance at any later time.
        initLocation();
        ImageLoaderUtils.displayRound(this,locationHead ,bean.getHeadUrl());
        doctorLocationInfo.setText(bean.getSectionOffice()+" "+bean.getPositio());
        // Only the first clinic is shown, which matches the coordinates onCreate uses; with an
        // empty list the layout's text stays.
        if(bean.getClinicList().size()>0){
            doctorLocLoc.setText(bean.getClinicList().get(0).getClinicName());
        }
        doctorLocName.setText(bean.getDoctorName());
        // The speciality is appended to the label text already in the layout, so each call adds it
        // again.
        doctorSkilledIn.setText(doctorSkilledIn.getText().toString()+bean.getSpeciality());
    }

        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All map setup is skipped if the map view was not bound by the time super.onCreate
        // returns.
        if(mMapView!=null){
            // The map view must get onCreate before getMap is called in init.
            mMapView.onCreate(savedInstanceState);
            init();
            DoctorInfoResult bean = (DoctorInfoResult) getIntent().getExtras().getSerializable("doctorInfo");
            // With no clinics, lat and lon stay 0, so the camera is not moved and the marker below
            // is placed at 0,0.
            if(bean.getClinicList().size()>0){
                lat = bean.getClinicList().get(0).getLat();
                lon = bean.getClinicList().get(0).getLon();
                // CameraPosition takes target, zoom 12, tilt 30 and bearing 30.
                changeCamera(
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(lat,lon), 12, 30,30)));
            }
            // 定位小蓝点
            setupLocationStyle();
            // Marks the clinic with a custom icon at lat and lon.
            MarkerOptions markerOptionCar =  new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.icon_location)))
                    .position(new LatLng(lat, lon));
            aMap.addMarker(markerOptionCar);
        }
    }

    /**
     * The map view needs each lifecycle call forwarded to it; onPause and onSaveInstanceState do
     * the same.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mMapView!=null){
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mMapView!=null){
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mMapView!=null){
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * The location client is stopped and released before the map view is destroyed. Nulling it
     * makes a second pass skip it, and the superclass is called last.
     */
    @Override
    public void onDestroy() {
        if(locationClient!=null){
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if(mMapView!=null){
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Clinic coordinates, taken from the first clinic in onCreate; they are the destination for
     * the route search and for navigation.
     */
    double lat=0;
    double lon=0;

    /**
     * User's position from the last successful fix. onViewClicked treats a value of 0 as "no fix
     * yet", so a real fix exactly on the equator or the prime meridian would also block
     * navigation.
     */
    double myLat=0;
    double myLon=0;

    /**
     * Fetches the map only once, so calling this again keeps the same AMap and its settings.
     */
    private void init() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setTrafficEnabled(true);//打开交通
        }
    }
    /**
     * The accuracy circle has a zero-width border and a fill with alpha 0, so only the custom
     * gps_point icon is drawn.
     */
    private void setupLocationStyle(){
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置定位蓝点的展示模式
        myLocationStyle.myLocationType(5);
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // Turns on the location layer after the style is set, so it is drawn with that style.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Handles the two controls bound in the view binder: back closes the screen, and the other
     * button starts navigation from myLat and myLon to lat and lon.
     */
    @OnClick({R.id.doctor_info_back,R.id.coctor_loc_go_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_info_back:
                finish();
                break;
            case R.id.coctor_loc_go_three:
                // 依次判断高德、百度地图，否则打开网页版百度地图
                if(OpenLocalMapUtil.isGdMapInstalled()){
                    // Without a fix the tap does nothing, with no message to the user.
                    if(myLat!=0&&myLon!=0){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // Coordinates become text by concatenating doubles, so a latitude of 39.9
                        // is passed as "39.9". The destination name is the clinic text shown on
                        // screen.
                        Uri uri = Uri.parse(OpenLocalMapUtil.getGdMapUri("健康助手",myLat+"",myLon+"","",lat+"",lon+"",doctorLocLoc.getText().toString()));
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }else if(OpenLocalMapUtil.isBaiduMapInstalled()){
                    // Like the Gaode branch, this one does nothing until a location fix has set
                    // myLat and myLon to non-zero values.
                    if(myLat!=0&&myLon!=0){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri uri = Uri.parse(OpenLocalMapUtil.getBaiduMapUri(myLat+"",myLon+"","",lat+"",lon+"",doctorLocLoc.getText().toString(),"",""));
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }else{
                    // The web fallback gets no destination name, only the two coordinate pairs.
                    if(myLat!=0&&myLon!=0){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri uri = Uri.parse(OpenLocalMapUtil.getWebBaiduMapUri(myLat+"",myLon+"","",lat+"",lon+"","","",""));
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }


                break;
        }
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null or failed result leaves myLat and myLon at their last values, 0,0 before any
            // fix, and no route search is run.
            if (loc != null && loc.getErrorCode() == 0) {
                myLat = loc.getLatitude();
                myLon = loc.getLongitude();
                // Each successful fix starts a walking search from the user to the clinic, with
                // walk mode 0.
                searchRouteResult(new LatLonPoint(myLat,myLon),new LatLonPoint(lat, lon), 3, 0);
            }else {
                // The failure text goes into the distance view, and doctorLocTime keeps its layout
                // text.
                doctorLocDistance .setText("定位失败");
                ToastUitl.showShort("定位失败");
            }

        }
    };

    /**
     * Builds a new client on every call; onDestroy stops and releases only the one stored in
     * locationClient.
     */
    private  void  initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(mContext);
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();

    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // setOnceLocation is called twice, and the later call with true is the one that holds, so
        // the client takes a single fix.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(3000);//设置网络请求超时时间
        mOption.setNeedAddress(false);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // A static setter, so the protocol applies to every AMapLocationClient in the process, not
        // only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setOnceLocation(true);
        return mOption;

    }
    /**
     * Never called in practice, because searchRouteResult sends only walking queries; the same
     * holds for drive and ride.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // 1000 is the AMap search services' success code; any other code leaves the distance and
        // time views unchanged.
        if (errorCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is shown.
                    WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    double dis = walkPath.getDistance();
                    // The cast binds before the division, so duration seconds become whole
                    // minutes, truncated: 659 s gives 10 minutes.
                    int dur = (int) walkPath.getDuration() / 60;
                    // dis is a double, so 1500 becomes "1.5公里" and 800 becomes "800.0米"; exactly
                    // 1000 stays in meters as "1000.0米".
                    if(dis>1000){
                        double km = dis/1000;
                        doctorLocDistance .setText(km+"公里");
                    }else{
                        doctorLocDistance .setText(dis+"米");
                    }
                    doctorLocTime .setText(dur+"分钟");
                } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {

                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
