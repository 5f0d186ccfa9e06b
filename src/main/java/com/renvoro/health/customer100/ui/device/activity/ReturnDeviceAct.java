/*
 * Shows the device being returned with the rent it owes, then passes that order on to the payment
 * screen. initView fills the name, rent and round image from the launching intent's extras.
 * onConfirmClicked reads the same extras again and renames them for PayDepositAct (merchantOrder
 * stays, RentUseSumPrice becomes totalAmount, DeviceName becomes goodName), then closes this
 * screen.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.PayDepositAct;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 归还设备：显示设备和应付租金，确认后到PayDepositAct交纳租金（type + merchantOrder，走returnConfirm）
 */
public class ReturnDeviceAct extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.give_back_iv_device)
    ImageView ivDevice;
    @Bind(R.id.give_back_tv_device_name)
    TextView tvDeviceName;
    @Bind(R.id.give_back_tv_rent_sum_price)
    TextView tvRentSumPrice;


    @Override
    public int getLayoutId() {
        return R.layout.act_give_back;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The translucent title bar is switched on only on API 19 and 20; from Lollipop on it
        // stays off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        // The title bar's left button closes the screen without starting any payment.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras from DeviceDetailAct: DeviceName, RentUseSumPrice, merchantOrder, PicUrl.
        Bundle extras = getIntent().getExtras();
        tvDeviceName.setText(extras.getString("DeviceName"));
        tvRentSumPrice.setText(extras.getString("RentUseSumPrice"));
        ImageLoaderUtils.displayRound(this, ivDevice, extras.getString("PicUrl"));
    }

    @OnClick(R.id.give_back_b_confirm)
    public void onConfirmClicked(View view) {
        //交纳租金后归还
        Bundle extras = getIntent().getExtras();
        Bundle b = new Bundle();
        // The type key is always "1" from this screen; PayDepositAct receives it together with the
        // order number.
        b.putString("type", "1");
        b.putString("merchantOrder", extras.getString("merchantOrder"));
        b.putString("totalAmount", extras.getString("RentUseSumPrice"));
        b.putString("goodName", extras.getString("DeviceName"));
        startActivity(PayDepositAct.class, b);
        // Finishing here removes this screen from the back stack, so backing out of payment does
        // not come back to it.
        finish();
    }
}
