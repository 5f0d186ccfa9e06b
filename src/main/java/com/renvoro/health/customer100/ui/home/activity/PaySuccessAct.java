/*
 * Shows a success summary after a payment, a doctor signing or a wallet top-up, choosing among
 * three layouts by the "type" extra. Its confirm button asks AppManager to close the screens of
 * the purchase and signing flows and then closes this one. It uses no presenter.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.ui.SignFaileAct;
import com.renvoro.health.customer100.ui.device.activity.CommitOrderAct;
import com.renvoro.health.customer100.ui.device.activity.ShoppingDeviceDetailAct;
import com.renvoro.health.customer100.ui.mine.activity.OrderDetailAct;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class PaySuccessAct extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.pay_success_price)
    TextView paySuccessPrice;
    @Bind(R.id.pay_doctor_time)
    TextView payDoctorTime;
    @Bind(R.id.pay_success_contract_time)
    TextView paySuccessContractTime;
    @Bind(R.id.pay_goods)
    TextView payGoods;
    @Bind(R.id.pay_time)
    TextView payTime;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.sign_doctor_succcess)
    TextView signDoctorSucccess;


    @Override
    public int getLayoutId() {
        return R.layout.act_pay_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The translucent title bar is turned on only for API levels 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(view -> finish());
        Bundle b = getIntent().getExtras();
        // With no extras, every view keeps the state it has in the layout.
        if (b != null) {
            // The price is set before the type branch, so it appears in all three layouts. If
            // "payPrice" is absent, the text is set from a null string.
            paySuccessPrice.setText(b.getString("payPrice"));
            // The "" default sends a missing type to the final else branch. For example,
            // PayDepositAct.shareOffline passes "0", which also lands there.
            if (b.getString("type", "").equals("1")) {
                layout.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                // In the signing and top-up branches, the pay time goes into payDoctorTime,
                // because the row that holds payTime is hidden.
                payDoctorTime.setText(b.getString("payTime"));
                mTitleBar.setTitle("签约成功");
                // The sentence is built from doctorName and contractTime, and each falls back to
                // "" when the extra is absent.
                paySuccessContractTime.setText("恭喜您已成功签约" + b.getString("doctorName", "") + "为您的家庭医生，签约时间为" + b.getString("contractTime", ""));
            } else if (b.getString("type", "").equals("2")) {
                layout.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                payDoctorTime.setText(b.getString("payTime"));
                signDoctorSucccess.setText("充值成功");
                mTitleBar.setTitle("充值成功");
                paySuccessContractTime.setText("恭喜您已充值成功,请在我的钱包查询");
            } else {
                // The goods layout is used for every type other than "1" and "2". It hides the
                // contract text and shows both rows.
                paySuccessContractTime.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                payGoods.setText(b.getString("goodName"));
                mTitleBar.setTitle("支付成功");
                payTime.setText(b.getString("payTime"));
            }
        }
    }


    @OnClick(R.id.sign_home_dorcor_pay_success)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_home_dorcor_pay_success:
                // AppManager closes the earlier activities and the listed flow classes one by one,
                // so that after the final finish the user does not return to the order, payment or
                // scan screens.
                AppManager.getAppManager().preActivity().finish();
                Bundle bundle = getIntent().getExtras();
                AppManager.getAppManager().preActivity().finish();
                AppManager.getAppManager().finishActivity(SignFaileAct.class);
                AppManager.getAppManager().finishActivity(OrderDetailAct.class);
                AppManager.getAppManager().finishActivity(PayDepositAct.class);
                AppManager.getAppManager().finishActivity(CommitOrderAct.class);
                AppManager.getAppManager().finishActivity(ScanActivity.class);
                AppManager.getAppManager().finishActivity(ShoppingDeviceDetailAct.class);

                // This activity is finished last, after the activities behind it have been closed.
                finish();
                break;
        }
    }
}
