/*
 * Shows one rented device's details and routes the user onward from them. initPresenter reads an
 * equipment id from the launching intent and passes it to the presenter's equipmentInfo.
 * getEquipmentInfoFinish receives an EquipmentInfoResult, fills the text and image views from it
 * and keeps it in bean. onViewClicked then uses bean to pick a test screen from the equipment code
 * or to pass rental details to the return screen. The clicks that need bean do nothing until
 * getEquipmentInfoFinish has run.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.activity.omorn.OmornActivity;
import com.renvoro.health.customer100.ui.device.bean.EquipmentInfoResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceDetailContract;
import com.renvoro.health.customer100.ui.device.presenter.DeviceDetailPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.example.equipmentconnect.ManRuiDeActivity;
import com.example.equipmentconnect.NiaoDaiFuActivity;
import com.example.equipmentconnect.ElneriaActivity;

public class DeviceDetailAct extends BaseActivity<DeviceDetailPresenter> implements DeviceDetailContract.View {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.device_detail_tv_price)
    TextView deviceDetailPrice;
    @Bind(R.id.device_detail_name)
    TextView deviceDetailName;
    @Bind(R.id.device_detail_desc)
    TextView deviceDetailDesc;
    @Bind(R.id.device_detail_tv_rent_time)
    TextView deviceDetailRentTime;
    @Bind(R.id.device_detail_tv_rent_place)
    TextView deviceDetailRentPlace;
    @Bind(R.id.device_detail_tv_rent_use_money)
    TextView deviceDetailRentUseMoney;
    @Bind(R.id.device_detail_tv_rent_use_day)
    TextView deviceDetailRentUseDay;
    @Bind(R.id.device_detail_tv_rent_use_sum_price)
    TextView deviceDetailRentUseSumPrice;
    @Bind(R.id.device_detail_iv_backgroup)

    ImageView deviceDetailBackgroup;
    /**
     * Null until getEquipmentInfoFinish runs; the test and return cases check it, so those clicks
     * are ignored before the data arrives.
     */
    EquipmentInfoResult bean;

    @Override
    public int getLayoutId() {
        return R.layout.act_device_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        // The launching intent must carry extras holding an equipmentId string.
        String equipmentId = getIntent().getExtras().getString("equipmentId");
        mPresenter.equipmentInfo(equipmentId);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            mTitleBar.setTranslucentBarMode(true);
        }
        // Tapping the title bar's left area just finishes the screen with no result set, unlike
        // device_detail_iv_click, which sets RESULT_OK.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceDetailAct.this.finish();
            }
        });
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


    @OnClick({R.id.device_detail_check_rule, R.id.device_detail_iv_click, R.id.device_detail_return,R.id.device_detail_test})
    public void onViewClicked(View view) {
        // All four ids listed in @OnClick arrive here, and each is handled by its own case.
        switch (view.getId()) {
            //检测软件
            case R.id.device_detail_test:
                if (bean != null){
                    Bundle data = new Bundle();
                    // The code's last two characters become the suffix s and its first character
                    // picks the target, so the code needs at least two characters. For example,
                    // B0103 gives s = 03 and opens FeiSiActivity with model 03 and the name.
                    if (bean.getEquipmentCode() != null) {
                        //根据设备类型选择跳转
                        String s = bean.getEquipmentCode().substring(bean.getEquipmentCode().length() - 2, bean.getEquipmentCode().length());
                        // Prefix A opens DeviceScanActivity with the name for suffixes 01, 02 and
                        // 03 alike; any other suffix opens nothing.
                        if (bean.getEquipmentCode().substring(0, 1).equals("A")) {
                            data.putString("equipmentName", bean.getEquipmentName());
                            if (s.equals("01")) {
                                startActivity(DeviceScanActivity.class,data);
                            } else if (s.equals("02")) {
                                startActivity(DeviceScanActivity.class,data);
                            } else if (s.equals("03")) {
                                startActivity(DeviceScanActivity.class,data);
                            }
                        } else if (bean.getEquipmentCode().substring(0, 1).equals("B")) {
                            data.putString("model", s);
                            data.putString("equipmentName", bean.getEquipmentName());
                            startActivity(FeiSiActivity.class,data);
                        }else if(bean.getEquipmentCode().substring(0, 1).equals("D")){
                            // Prefixes D, C, G and F each open their own screen without extras,
                            // and a prefix outside A, B, C, D, F and G opens nothing.
                            startActivity(OmornActivity.class);
                        }else if(bean.getEquipmentCode().substring(0, 1).equals("C")){
                            startActivity(ManRuiDeActivity.class);
                        }else if(bean.getEquipmentCode().substring(0, 1).equals("G")){
                            startActivity(NiaoDaiFuActivity.class);
                        }else if(bean.getEquipmentCode().substring(0, 1).equals("F")){
                            startActivity(ElneriaActivity.class);
                        }
                    }
                }
                break;
            case R.id.device_detail_iv_click:
                // A caller that started this screen for a result receives RESULT_OK rather than
                // the default canceled result.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            //归还设备
            case R.id.device_detail_return:
                if (bean != null) {
                    Bundle b = new Bundle();
                    // Every value is passed as a string; ClinicId is converted by appending an
                    // empty string.
                    b.putString("ProductId", bean.getEquipmentId());
                    b.putString("DeviceName", bean.getEquipmentName());
                    b.putString("ClinicId", bean.getClinicId() + "");
                    // The total is read back from its view rather than recomputed, so it is
                    // whatever text getEquipmentInfoFinish last wrote there.
                    b.putString("RentUseSumPrice", deviceDetailRentUseSumPrice.getText().toString());
                    b.putString("merchantOrder", bean.getMerchantOrder());
                    b.putString("PicUrl", bean.getPicUrl());
                    startActivity(ReturnDeviceAct.class, b);
                }
                break;
            //查看规则说明
            case R.id.device_detail_check_rule:
                // The rule screen needs no device data, so this case works even before bean is
                // set.
                startActivity(CheckRuleAct.class);
                break;
        }
    }

    @Override
    public void getEquipmentInfoFinish(EquipmentInfoResult result) {
        // Stored first, so later clicks work from the same result that is shown on screen.
        bean = result;
        deviceDetailPrice.setText(result.getPrice() + "");
        deviceDetailName.setText(result.getEquipmentName());
        deviceDetailDesc.setText(result.getDescription());
        deviceDetailRentTime.setText(Tools.stampToDate(result.getShareTime()));
        deviceDetailRentPlace.setText(result.getClinicName());
        deviceDetailRentUseMoney.setText(result.getUseMoney() + "");
        deviceDetailRentUseDay.setText(result.getUseDays() + "");
        // The total is useDays times useMoney; for example, 3 and 5 give 15.
        deviceDetailRentUseSumPrice.setText((result.getUseDays() * result.getUseMoney()) + "");
        // The same picUrl is later handed to the return screen as PicUrl.
        ImageLoaderUtils.displayRound(this, deviceDetailBackgroup, result.getPicUrl());
    }
}
