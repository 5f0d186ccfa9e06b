/*
 * Wallet screen that shows a balance passed in by the launching intent and offers top-up and a
 * hotline call. Layout clicks arrive through the ButterKnife binder at onViewClicked, while
 * controls inside the top-up popup arrive at onClick. The pay button there asks MyWalletPresenter
 * for an order, and the answer comes back through rechargeWalletAliFinish or
 * rechargeWalletWeChatFinish, which hand it to the Alipay or WeChat SDK. Both popups are built
 * once in initView and only shown later, so initView must run before any click. Alipay results
 * come back from a worker thread through mHandler, which reports the outcome on the main thread.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.bean.PayResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.mine.contract.MyWalletContract;
import com.renvoro.health.customer100.ui.mine.presenter.MyWalletPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsResultAction;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 我的钱包
 */

public class MyWalletAct extends BaseActivity<MyWalletPresenter> implements
        MyWalletContract.View, View.OnClickListener {

    @Bind(R.id.my_wallet_back)
    ImageView my_wallet_back;
    @Bind(R.id.ll_trading_record)
    LinearLayout ll_trading_record;
    @Bind(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @Bind(R.id.btn_recharge)
    Button btn_recharge;//充值
    @Bind(R.id.btn_withdraw_deposit)
    Button btn_withdraw_deposit;//提现
    @Bind(R.id.my_wallet_user_money)
    TextView userMoney;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_wallet;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Expects the launching intent to carry extras; the string under userMoney is shown as-is
        // as the balance, with no formatting.
        Bundle extras = getIntent().getExtras();
        String money = extras.getString("userMoney");
        // Both popups are created here, before any click handler below can reach pop or
        // popupWindow.
        rechargePopup();
        popupWindow();
        userMoney.setText(money);
    }


    @OnClick({R.id.my_wallet_back, R.id.ll_trading_record, R.id.ll_deposit, R.id.btn_recharge, R.id.btn_withdraw_deposit})
    public void onViewClicked(View view) {
        // The ids match the five views the binder wires; any other id falls through and is
        // ignored.
        switch (view.getId()) {
            case R.id.my_wallet_back:
                finish();
                break;
            case R.id.ll_trading_record:
                startActivity(TradingRecordAct.class);
                break;
            case R.id.ll_deposit:
                startActivity(DepositDetailsAct.class);
                break;
            case R.id.btn_recharge:
                // The isShowing check stops a second tap from showing the popup again; the 0.5
                // alpha set here is put back to 1 by the dismiss listener in rechargePopup.
                if (!pop.isShowing()) {
                    pop.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                }
                break;
            case R.id.btn_withdraw_deposit:
                // The hotline popup is shown 300 ms after the tap, at the bottom of the root
                // layout, with 0.4 passed to Tools.backgroundAlpha; the dismiss listener in
                // popupWindow passes 1.0 back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
                        Tools.backgroundAlpha(MyWalletAct.this, 0.4);
                    }
                }, 300);
                break;
        }
    }

    PopupWindow pop;
    RadioGroup top_up_radioRroup;
    RadioButton top_up_rb_100;
    RadioButton top_up_rb_200;
    RadioButton top_up_rb_300;
    RadioButton pop_window_top_up_rb_wechat;
    RadioButton pop_window_top_up_rb_alipay;
    RadioGroup top_up_payType_radioRroup;

    /**
     * Builds the top-up popup once: full width, height of its content, closable by a touch outside
     * it. It keeps references to the amount and payment-type radio buttons so onClick can read and
     * set them.
     */
    private void rechargePopup() {
        View popupView = View.inflate(this, R.layout.recharge_popup_window, null);
        pop = new PopupWindow();
        pop.setContentView(popupView);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // 设置空背景后点击弹窗外部才能关闭
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pop.setContentView(popupView);

        top_up_radioRroup = popupView.findViewById(R.id.top_up_radioRroup);
        top_up_payType_radioRroup = popupView.findViewById(R.id.top_up_payType_radioRroup);
        top_up_rb_100 = popupView.findViewById(R.id.top_up_rb_100);
        top_up_rb_200 = popupView.findViewById(R.id.top_up_rb_200);
        top_up_rb_300 = popupView.findViewById(R.id.top_up_rb_300);
        pop_window_top_up_rb_wechat = popupView.findViewById(R.id.pop_window_top_up_rb_wechat);
        pop_window_top_up_rb_alipay = popupView.findViewById(R.id.pop_window_top_up_rb_alipay);


        View pop_window_top_up_b_pay = popupView.findViewById(R.id.pop_window_top_up_b_pay);

        // All six controls route to this activity's onClick, not to onViewClicked.
        pop_window_top_up_b_pay.setOnClickListener(this);
        top_up_rb_100.setOnClickListener(this);
        top_up_rb_200.setOnClickListener(this);
        top_up_rb_300.setOnClickListener(this);
        pop_window_top_up_rb_wechat.setOnClickListener(this);
        pop_window_top_up_rb_alipay.setOnClickListener(this);
        // However the popup closes, the background alpha goes back to 1.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Handles the top-up popup. Each amount or payment button unchecks its siblings by hand, so
     * after a tap only the tapped amount is checked among the three, and likewise for the two
     * payment types.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_up_rb_100:
                top_up_rb_100.setChecked(true);
                top_up_rb_200.setChecked(false);
                top_up_rb_300.setChecked(false);
                break;
            case R.id.top_up_rb_200:
                top_up_rb_100.setChecked(false);
                top_up_rb_200.setChecked(true);
                top_up_rb_300.setChecked(false);
                break;

            case R.id.top_up_rb_300:
                top_up_rb_100.setChecked(false);
                top_up_rb_200.setChecked(false);
                top_up_rb_300.setChecked(true);
                break;
            case R.id.pop_window_top_up_rb_wechat://选择微信支付
                pop_window_top_up_rb_wechat.setChecked(true);
                pop_window_top_up_rb_alipay.setChecked(false);
                break;
            case R.id.pop_window_top_up_rb_alipay:
                pop_window_top_up_rb_wechat.setChecked(false);
                pop_window_top_up_rb_alipay.setChecked(true);
                break;
            // Pay sends the checked amount to the presenter for the checked method; with no amount
            // or no method checked, nothing happens. Example: tapping 200, then Alipay, then pay
            // calls rechargeWalletFromAli(200D). The popup stays open afterwards.
            case R.id.pop_window_top_up_b_pay:
                if (pop_window_top_up_rb_wechat.isChecked()) {
                    //微信方式激活
                    api = WXAPIFactory.createWXAPI(MyWalletAct.this, "YOUR_WECHAT_APP_ID", false);
                    if (!api.isWXAppInstalled()) {
                        ToastUitl.show("您未安装微信", 2000);
                        return;
                    }
                    api.registerApp("YOUR_WECHAT_APP_ID");

                    if (top_up_rb_100.isChecked()) {
                        mPresenter.rechargeWalletFromWeChat(100D);
                    } else if (top_up_rb_200.isChecked()) {
                        mPresenter.rechargeWalletFromWeChat(200D);
                    } else if (top_up_rb_300.isChecked()) {
                        mPresenter.rechargeWalletFromWeChat(300D);
                    }
                } else if (pop_window_top_up_rb_alipay.isChecked()) {
                    if (top_up_rb_100.isChecked()) {
                        mPresenter.rechargeWalletFromAli(100D);
                    } else if (top_up_rb_200.isChecked()) {
                        mPresenter.rechargeWalletFromAli(200D);
                    } else if (top_up_rb_300.isChecked()) {
                        mPresenter.rechargeWalletFromAli(300D);
                    }
                }
                break;
        }
    }


    /**
     * The loading and error callbacks are left empty, so a failed order request shows nothing on
     * this screen.
     */
    @Override
    public void showLoading(String msg) {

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

    //充值支付宝
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void rechargeWalletAliFinish(final String orderInfo) {
        // payV2 waits for the Alipay flow to finish, so it runs on a new thread. Its result map is
        // posted as msg.obj with what set to SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyWalletAct.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialization on the main thread, so handleMessage runs there and may
     * show toasts and call finish. Only SDK_PAY_FLAG messages are acted on.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MyWalletAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(MyWalletAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信
    private IWXAPI api;

    /**
     * Copies the server-supplied prepay fields one to one into a PayReq, unchanged, since the sign
     * was made over them. This relies on api having been created by the WeChat branch of onClick,
     * which is what starts the request that leads here.
     */
    @Override
    public void rechargeWalletWeChatFinish(WeChatPreResult result) {
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.packageValue = result.getPackageX();
        req.sign = result.getSign();

        api.sendReq(req);// 调起微信支付
    }


    //*********************************************************拨打平台热线****************************************************************
    String PhoneNum = "0000-000000";

    /***
     * popwindow
     */
    private PopupWindow popupWindow;

    /**
     * Builds the hotline popup: the number in PhoneNum is shown as tappable text, tapping it
     * starts the call-permission check, and cancel dismisses. Being focusable, the popup takes key
     * events such as back while it is open.
     */
    public void popupWindow() {

        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.doctor_info_pop_window, null);
        TextView tvMobile = view.findViewById(R.id.doctor_info_pop_mobile);
        view.findViewById(R.id.doctor_info_pop_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermissions();
            }
        });
        tvMobile.setVisibility(View.VISIBLE);
        tvMobile.setText(PhoneNum);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(MyWalletAct.this, 1.0);
            }
        });
    }


    /**
     * Requests CALL_PHONE; only a grant places the call, and a denial does nothing further.
     */
    private void grantCallPermissions() {

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PhoneNum));
                        startActivity(in);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    /**
     * 检查并获取拨打电话权限
     */
    @TargetApi(23)
    private void getPermissions() {
        // With permission already held, the call starts straight away; otherwise
        // grantCallPermissions asks first. Either path dials PhoneNum with ACTION_CALL, which
        // calls without a confirmation screen.
        boolean hasCall = PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE);
        if (!hasCall) {
            grantCallPermissions();
        } else {
            Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PhoneNum));
            startActivity(in);
        }
    }


}
