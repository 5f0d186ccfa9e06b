/*
 * Shows one clinic's details and lets the user navigate to it or call it. initView reads the name,
 * address and id from the launching intent, asks the presenter for details, starts a location fix
 * and prepares two lists and the call popup. The presenter answers through clinicDetailFinish,
 * which fills the views, the rating, the doctor list and the environment images, and stores the
 * clinic's phone number and coordinates. onViewClicked then relies on that stored state:
 * navigation needs both the clinic coordinates and the device fix from locationListener. Calling
 * goes through a popup, then a confirmation popup, then a dial screen once CALL_PHONE is granted.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.adapter.ClinicDetailAdapter;
import com.renvoro.health.customer100.ui.home.adapter.ClinicDetailEnvAdapter;
import com.renvoro.health.customer100.ui.home.bean.ClinicDetailResult;
import com.renvoro.health.customer100.ui.home.contract.ClinicDetailContract;
import com.renvoro.health.customer100.ui.home.presenter.ClinicDetailPresenter;
import com.renvoro.health.customer100.utils.FullyLinearLayoutManager;
import com.renvoro.health.customer100.utils.OpenLocalMapUtil;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsResultAction;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.hymane.expandtextview.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ClinicDetailAct extends BaseActivity<ClinicDetailPresenter> implements ClinicDetailContract.View {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.clinic_detail_ratingbar)
    MaterialRatingBar materialRatingBar;
    @Bind(R.id.clinic_detail_iv_environment)
    ImageView clinicDetailEnvironment;
    @Bind(R.id.clinic_detail_iv_environment1)
    ImageView clinicDetailEnvironment1;
    @Bind(R.id.clinic_detail_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.clinic_detail_clinic_environment_recyclerView)
    RecyclerView clinicEnvironmentRecyclerView;
    @Bind(R.id.clinic_detail_iv_loc)
    TextView clinicLoc;
    @Bind(R.id.id_more)
    TextView  clinicMore;
    @Bind(R.id.clinic_detail_tv_clinic_name)
    TextView clinicName;
    @Bind(R.id.clinic_detail_tv_openingHours)
    TextView openingHours;
    @Bind(R.id.clinic_detail_tv_clinicIntroduce)
    ExpandTextView clinicIntroduceDetail;
    @Bind(R.id.clinic_detail_tv_classify)
    TextView clinicClassify;
    @Bind(R.id.clinic_detail_tv_clinictype)
    TextView clinicType;
    @Bind(R.id.clinic_detail_tv_clinicStatus)
    TextView clinicStatus;
    int currentPosition=0;
    /**
     * Number of environment files in the last result; onViewClicked checks length>2 to decide
     * whether the grid holds files beyond the two image views.
     */
    int length;
    private AMapLocationClient locationClient = null;
    /**
     * Clinic coordinates from clinicDetailFinish; they stay 0 until the result arrives.
     */
    double lat=0;
    double lon=0;
    /**
     * Device coordinates from locationListener. A value of 0.0 counts as no fix yet, so the
     * navigation branch does nothing until a location has come in.
     */
    double myLat=0;
    double myLon=0;
    /**
     * Clinic phone number from the result; while Tools.isEmpty(mobile) holds, the call button does
     * nothing.
     */
    String mobile;
    String PhoneNum;
    @Override
    public int getLayoutId() {
        return R.layout.act_clinic_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    List<ClinicDetailResult.DoctorsBean> mData;
    List<ClinicDetailResult.FilesBean> mClinicEnvData;
    ClinicDetailAdapter mAdapter;
    ClinicDetailEnvAdapter clinicDetailEnvAdapter;

    /**
     * The options from getDefaultOption ask for a single fix; the client is stopped and released
     * in onDestroy.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(mContext);
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result keeps the earlier coordinates, so a failure before any fix leaves
            // myLat/myLon at 0 and navigation disabled.
            if (null != loc) {
                myLat = loc.getLatitude();
                myLon = loc.getLongitude();
            } else {
                ToastUitl.showShort("定位失败");
            }
        }
    };
    @TargetApi(23)
    private void getPermissions() {
        // If the permission is already held, the dial screen opens at once; otherwise the request
        // goes through grantCallPermissions, whose onGranted builds the same intent.
        boolean hasPermission = PermissionsManager.getInstance().hasPermission(ClinicDetailAct.this, Manifest.permission.CALL_PHONE);
        if (!hasPermission) {
            grantCallPermissions();
        } else {
            // ACTION_DIAL with a tel: URI opens the dialer filled in with mobile; it does not
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    private void grantCallPermissions() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent =  new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + mobile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // A denial does nothing else, and the confirmation popup stays open.
                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }
    @OnClick({R.id.go_three,R.id.clinic_detail_call,R.id.id_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_three:
                // The map target is chosen in order: getGdMapUri if isGdMapInstalled, else
                // getBaiduMapUri if isBaiduMapInstalled, else getWebBaiduMapUri. Each builds a
                // route from the device fix (myLat, myLon) to the clinic (lat, lon), and each
                // number is turned into a string by concatenation, so 23.1 becomes "23.1".
                if(OpenLocalMapUtil.isGdMapInstalled()){
                    // Both coordinates must be non-zero; before the first fix the tap is ignored.
                    if((myLat!=0.0)&&(myLon!=0.0)){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri uri = Uri.parse(OpenLocalMapUtil.getGdMapUri("示例应用", myLat+"", myLon+"", "", lat+"", lon+"", ""));
                    intent.setData(uri);
                    startActivity(intent);
                    }
                }else if(OpenLocalMapUtil.isBaiduMapInstalled()){
                    if((myLat!=0.0)&&(myLon!=0.0)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri uri = Uri.parse(OpenLocalMapUtil.getBaiduMapUri(myLat+"", myLon+"", "", lat+"", lon+"", "", "", ""));
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }else {
                    if((myLat!=0.0)&& (myLon!=0.0)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri uri = Uri.parse(OpenLocalMapUtil.getWebBaiduMapUri(myLat+"", myLon+"", "", lat+"", lon+"", "", "", ""));
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.clinic_detail_call:
                // The popup appears 300 ms later on a Handler tied to the main thread, and only
                // when a number is present; tv_phone then shows that number.
                if (!Tools.isEmpty(mobile)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!Tools.isEmpty(mobile)){
                                tv_phone.setText(mobile);
                            }
                                    // The popup is anchored at the bottom of the view with id
                                    // layout, and the background stays at alpha 0.5 until
                                    // popupWindow's dismiss listener sets it back to 1.
                                    popupWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
                                    Tools.backgroundAlpha(ClinicDetailAct.this, 0.5);
                        }
                    }, 300);
                }
                break;
            case R.id.id_more:
                // The label doubles as the toggle state: on the first label it switches to the
                // second and shows the grid, otherwise it switches back and hides the grid. With
                // two or fewer files the grid is left alone, since the image views already show
                // every file.
                if (clinicMore.getText().equals("展开")){
                    clinicMore.setText("收起");
                    if (length>2){
                        clinicEnvironmentRecyclerView.setVisibility(View.VISIBLE);
                    }
                }else {
                    clinicMore.setText("展开");
                    if (length>2){
                        clinicEnvironmentRecyclerView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void initView() {
        // The translucent bar mode is set only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION
                .SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launching intent must carry extras: getExtras() returns null without them, and these
        // chained calls then throw.
        String  name = getIntent().getExtras().getString("name");
        String  loc = getIntent().getExtras().getString("loc");
        String  id = getIntent().getExtras().getString("id");
        mPresenter.clinicDetail(id);
        if (!Tools.isEmpty(loc)) {
            clinicLoc.setText(loc);
        }
        if (!Tools.isEmpty(name)) {
            mTitleBar.setTitle(name);
        }

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Location and the clinic request run on their own; navigation needs both myLat/myLon and
        // lat/lon to be set.
        initLocation();
        mData = new ArrayList<>();

        mClinicEnvData=new ArrayList<>();
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ClinicDetailAdapter(this, R.layout.rec_clinic_detail_item, mData);
        recyclerView.setAdapter(mAdapter);
        // The environment grid has two columns and is filled in clinicDetailFinish with the files
        // from index 2 on.
        GridLayoutManager manager1 = new GridLayoutManager(this, 2);
        clinicEnvironmentRecyclerView.setLayoutManager(manager1);
        clinicDetailEnvAdapter = new ClinicDetailEnvAdapter(this, R.layout.rec_clinic_detail_item2, mClinicEnvData);
        clinicEnvironmentRecyclerView.setAdapter(clinicDetailEnvAdapter);
        // The call popup is built once here and reused on every call-button tap.
        popupWindow();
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
    public void clinicDetailFinish(ClinicDetailResult result) {
        clinicName.setText(result.getClinicName());
        openingHours.setText(result.getOpeningHours());
        Log.i("ClinicDetail", "getClassify: "+result.getClassify());
        // mobile, lat and lon are kept for the later call and navigation taps.
        mobile =result.getEdtPhone();
        lat =result.getLat();
        lon =result.getLon();
        if (!Tools.isEmpty(result.getClinicIntroduce())){
            clinicIntroduceDetail.setMinVisibleLines(2);//收缩状态下，在超出最大行数之后显示的行数
            clinicIntroduceDetail.setContent(result.getClinicIntroduce());
        }
        String classify="";
        // Office names are joined with 、 and the trailing separator is cut off: offices A and B
        // build "A、B、", and substring turns it into "A、B". An empty list leaves classify empty, so
        // the view is cleared; a null list leaves the view untouched.
        if (result.getSectionOffices()!=null){
            for (int i = 0; i <result.getSectionOffices().size() ; i++) {
                classify+=""+result.getSectionOffices().get(i).getOfficeName()+"、";
            }
            if (classify.length()>=1){
                classify = classify.substring(0, classify.length()-1);
            }
            clinicClassify.setText(classify);
        }

        if (!Tools.isEmpty(result.getClassify())){
            Log.i("ClinicDetail", "clinicDetailFinish: "+result.getClassify());
            // Codes 1 to 5 map to fixed labels; any other non-empty value leaves clinicType
            // unchanged.
            if (result.getClassify().equals("1")){
                clinicType.setText("服务站");
            }else if(result.getClassify().equals("2")){
                clinicType.setText("专科诊所");
            }else if(result.getClassify().equals("3")){
                clinicType.setText("综合诊所");
            }else if(result.getClassify().equals("4")){
                clinicType.setText("村卫生所");
            }else if(result.getClassify().equals("5")){
                clinicType.setText("筋膜学特色诊所");
            }
        }
        if (!Tools.isEmpty(result.getClinicStatus())){
            clinicStatus.setText(result.getClinicStatus());
        }
        materialRatingBar.setProgress(result.getStarLevel());
        if (result.getDoctors()!=null){
            mAdapter.addAll(result.getDoctors());
        }
            if (result.getFiles()!=null) {
             // Files are split by position: index 0 goes to the first image view and index 1 to
             // the second. With more than two, everything from index 2 onward goes to the grid.
             // For example, 5 files put files 0 and 1 in the image views and the grid shows files
             // 2, 3 and 4. `length` keeps this count so the expand toggle knows
             // whether the grid has anything to show.
             length = result.getFiles().size();
                if (length>2){
                    mClinicEnvData.addAll(result.getFiles());
                    // Index 0 is removed twice because each removal shifts the rest down, so the
                    // second call drops what was at index 1.
                    mClinicEnvData.remove(0);
                    mClinicEnvData.remove(0);
                    // The grid is asked to redraw after the list handed to its adapter in initView
                    // has been edited.
                    clinicDetailEnvAdapter.notifyDataSetChanged();
                }
           // With one file only the first image view is loaded; with none, neither is.
           if (result.getFiles().size()>0){
            ImageLoaderUtils.display(ClinicDetailAct.this, clinicDetailEnvironment, result.getFiles().get(0).getFileUrl());
        }
            if (result.getFiles().size()>=2){
                ImageLoaderUtils.display(ClinicDetailAct.this, clinicDetailEnvironment1,  result.getFiles().get(1).getFileUrl());
            }
        }
    }
    TextView tv_phone, tv_cancel;
    private PopupWindow popupWindow;

    public void popupWindow() {
        // Builds the bottom call popup. Being focusable and outside-touchable with a background
        // drawable lets a tap outside or the back key close it, and the dismiss listener resets
        // alpha to 1 however it closes.
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_info_call_pop, null);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        PhoneNum = tv_phone.getText().toString();
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters here. callPhonePop dims the background and shows the second
                // popup, then dismissing this one fires its listener and resets alpha to 1. The
                // next line dims the background again, so it stays dim while the confirmation
                // popup is open.
                callPhonePop();
                popupWindow.dismiss();
                setBackgroundAlpha(0.5f);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(ClinicDetailAct.this, 1);
            }
        });
    }

    private void callPhonePop() {
        // Builds a new confirmation popup on every tap, centred on the window and showing mobile
        // with call and cancel buttons. It is not outside-touchable, so only cancel closes it, and
        // its dismiss listener restores alpha 1.
        View popupView = View.inflate(this, R.layout.call_phone_pop, null);
        final PopupWindow pop = new PopupWindow();
        pop.setContentView(popupView);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setContentView(popupView);
        TextView tv_phone_num = popupView.findViewById(R.id.tv_phone_num);
        tv_phone_num.setText(mobile);
        TextView cancel = popupView.findViewById(R.id.cancel);
        TextView call = popupView.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Call leaves this popup open and goes through getPermissions, which either dials
                // at once or waits for the permission result.
                getPermissions();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        setBackgroundAlpha(0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private AMapLocationClientOption getDefaultOption() {
        // Asks for a high-accuracy fix without preferring GPS, allows 3000 ms per network request,
        // returns no address, and may use Wi-Fi scans and cached locations.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(3000);//可选，设置网络请求超时时间
        mOption.setNeedAddress(false);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for the whole class, not just for
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        // This later setOnceLocation(true) overrides the false set above, so the returned option
        // asks for a single fix.
        mOption.setOnceLocation(true);
        return mOption;
    }

    /**
     * Every item gets space below it, and the first item also gets space above. With space 10,
     * item 0 has 10 above and below and each later item 10 below, which gives 10 between items and
     * at both ends.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;

            // Add top margin only for the first item
            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before the superclass teardown, and set to null so a
        // second call skips it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Results are forwarded so the PermissionsManager callbacks in grantCallPermissions fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
