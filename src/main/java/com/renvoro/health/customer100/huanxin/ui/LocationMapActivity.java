/*
 * Shows an AMap map in one of two modes, chosen in onCreate. With a nonzero latitude extra, it
 * marks that point and hides the send button. Otherwise, the location layer feeds each device fix
 * to onMyLocationChange, which stores the fix and starts an asynchronous reverse geocode whose
 * result fills address. sendLocation returns the last fix and address to the caller only once both
 * exist. init must run before any other map setup because it assigns aMap, and the activity
 * forwards its own lifecycle calls to the MapView.
 */
package com.renvoro.health.customer100.huanxin.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.LoadingDialog;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 发送地图
 *
 */
public class LocationMapActivity extends BaseActivity implements AMap.OnMyLocationChangeListener,GeocodeSearch.OnGeocodeSearchListener{
    /**
     * Taken from the layout in onCreate, and every lifecycle override below forwards to it.
     */
    MapView mMapView=null;
    private AMap aMap;
    GeocodeSearch geocoderSearch;
    /**
     * Newest device fix, overwritten on every location change; it is null until the first one
     * arrives, which keeps sendLocation from acting.
     */
    Location lastLocation;
    /**
     * Formatted address from the last successful reverse geocode; results arrive asynchronously,
     * so it can belong to an earlier fix than lastLocation.
     */
    String address;
    SimpleTitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.ease_activity_gaodemap;
    }

    @Override
    public void initView() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog stays up until the first reverse-geocode callback cancels it in
        // onRegeocodeSearched, whether that lookup succeeds or not.
        LoadingDialog.showDialogForLoading(this,true);
        mMapView = findViewById(R.id.map);
        mTitleBar=findViewById(R.id.title_bar);
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right button is the send action; display mode hides it further down.
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLocation();
            }
        });
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // The geocoder is created before setupLocationStyle enables location, so the first
        // location callback, which uses it, finds it set.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // init assigns aMap, and both setupLocationStyle and showMap dereference it, so this order
        // is required.
        init();
        setupLocationStyle();
        Intent intent=getIntent();
        // A missing extra defaults to 0, and a latitude of exactly 0 is handled the same way, so
        // the activity then stays in pick mode.
        double latitude = intent.getDoubleExtra("latitude", 0);
        if (latitude != 0) {
            double longtitude = intent.getDoubleExtra("longitude", 0);
            String address = intent.getStringExtra("address");
            LatLng latLng = new LatLng(latitude, longtitude);
            // In display mode the location layer stays enabled, so fixes keep updating
            // lastLocation and address; with the send button gone, the title bar no longer
            // triggers sendLocation.
            showMap(latitude, longtitude, address);
            mTitleBar.setRightLayoutVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {

    }

    private void showMap(double latitude, double longitude, String address) {
        BitmapDescriptor des=BitmapDescriptorFactory.fromResource(R.drawable.ease_unread_count_bg);
        MarkerOptions markerOption = new MarkerOptions()
                .icon(des)
                .position(new LatLng(latitude, longitude));
        aMap.addMarker(markerOption);
        // Keep showing the user's own position without letting it take over the camera.
        aMap.setMyLocationStyle(aMap.getMyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW));
        // Centers on the given point at the map's current zoom with tilt and bearing reset to 0;
        // for example, a camera at zoom 15 stays at 15.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(latitude, longitude), aMap.getCameraPosition().zoom, 0, 0)));
    }
    /**
     * 初始化AMap对象
     */
    private void init() {
        // Because of the null check, a repeated call does nothing; only the first call fetches the
        // map and registers this activity as location listener.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//地图以定位点显示地图
            aMap.setOnMyLocationChangeListener(this);
        }
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the layer starts the location fixes that drive onMyLocationChange; in display
        // mode showMap later replaces the LOCATE style set here.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    public  void  sendLocation() {
        // Returns silently until a fix exists and at least one reverse geocode has succeeded; for
        // example, a tap before the first address arrives does nothing.
        if ((lastLocation != null) && (!Tools.isEmpty(address))) {
            // The launching intent is reused as result data, with the same latitude, longitude and
            // address keys that onCreate reads for display mode.
            Intent intent = this.getIntent();
            intent.putExtra("latitude", lastLocation.getLatitude());
            intent.putExtra("longitude", lastLocation.getLongitude());
            intent.putExtra("address", address);
            this.setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The result comes back later through onRegeocodeSearched, while lastLocation is updated
        // right away whatever that result turns out to be.
        geocoderSearch.getFromLocationAsyn(query);
        lastLocation = location;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Each successful result overwrites the address; cancelling again after the first result
        // changes nothing.
        if (i == 1000 && regeocodeResult != null
                && regeocodeResult.getRegeocodeAddress() != null) {
            address=regeocodeResult.getRegeocodeAddress().getFormatAddress();
        }
        // The dialog is cancelled on failure too, so a failed lookup still closes it while address
        // stays as it was.
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Only reverse lookups are started in this class, so this callback has nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * 方法必须重写
     **/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded against null here, while onResume, onPause and onDestroy call mMapView directly.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each map lifecycle call mirrors the activity callback of the same name and runs after
        // super.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();

        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
	
}
