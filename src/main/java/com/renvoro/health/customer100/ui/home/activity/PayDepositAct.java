/*
 * Shows an amount to pay and lets the user pay it from the wallet balance, through WeChat or
 * through Alipay, or, when a "type" extra is present, confirms a rent payment instead. The pay
 * button calls the presenter for the chosen route, and the presenter answers through this class's
 * View callbacks. A wallet payment ends in shareOffline, which opens PaySuccessAct. WeChat ends in
 * wechatPrepayFinish, which passes the prepay fields to the WeChat SDK. Alipay runs payV2 on a
 * worker thread and posts the result to mHandler, which shows a toast and closes the screen on
 * success. The flows read the intent extras "type", "totalAmount", "goodName", "equipmentId" and
 * "merchantOrder".
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderResult;
import com.renvoro.health.customer100.ui.device.bean.PayResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.device.contract.PayDepositContract;
import com.renvoro.health.customer100.ui.device.presenter.PayDepositPresenter;
import com.renvoro.health.customer100.ui.mine.bean.ShareOfflineResult;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

//支付押金
public class PayDepositAct extends BaseActivity<PayDepositPresenter> implements PayDepositContract.View {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.pay_deposit_rb_wallet)
    RadioButton rbWallet;
    @Bind(R.id.pay_deposit_rb_wechat)
    RadioButton rbWechat;
    @Bind(R.id.pay_deposit_rb_alipay)
    RadioButton rbAlipay;
    @Bind(R.id.pay_deposit_price)
    TextView payDepositPrice;
    @Bind(R.id.pay_deposit_type)
    TextView payDepositType;
    @Bind(R.id.pay_deposit_layout_wechat)
    LinearLayout layoutWechat;
    @Bind(R.id.pay_deposit_layout_alipay)
    LinearLayout layoutAlipay;
    @Bind(R.id.pay_deposit_b_pay)
    TextView pay;
    /**
     * Created again on each WeChat pay click in onViewClicked and used later by
     * wechatPrepayFinish, so that callback depends on the WeChat branch having run first.
     */
    private IWXAPI api;

    /**
     * Tags the message the Alipay worker thread sends. handleMessage ignores messages with any
     * other what value.
     */
    private static final int SDK_PAY_FLAG = 1;


    @Override
    public int getLayoutId() {
        return R.layout.act_pay_deposit;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so the presenter's results come back
        // through the callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The translucent title bar is turned on only for API levels 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(view -> finish());
        // When Tools.isEmpty reports the type extra as non-empty, the screen switches to rent
        // mode. It retitles itself and hides the WeChat and Alipay rows, and onViewClicked then
        // skips the radio buttons for this mode.
        if (!Tools.isEmpty(getIntent().getExtras().getString("type"))) {
            mTitleBar.setTitle("交纳租金");
            payDepositType.setText("租金");
            layoutWechat.setVisibility(View.GONE);
            layoutAlipay.setVisibility(View.GONE);
        }
        // The amount string is shown exactly as received. onViewClicked parses the same string for
        // the balance check.
        payDepositPrice.setText(getIntent().getExtras().getString("totalAmount"));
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

    /**
     * Runs after a wallet payment. Type "0" is neither "1" nor "2", so PaySuccessAct takes its
     * goods branch, which shows goodName and the pay time, formatted from the current millisecond
     * clock by Tools.stampToDate.
     */
    @Override
    public void shareOffline(ShareOfflineResult result) {
        Bundle b = new Bundle();
        b.putString("type", "0");
        b.putString("goodName", getIntent().getExtras().getString("goodName"));
        b.putString("payTime", Tools.stampToDate("" + System.currentTimeMillis()));
        startActivity(PaySuccessAct.class, b);
    }

    @Override
    public void commitOrderFinish(CommitOrderResult result) {

    }

    @Override
    public void wechatPrepayFinish(BaseMessage<WeChatPreResult> result) {
        // Copies each prepay field from the server result into a PayReq. sendReq hands the request
        // to the WeChat app through the api created in onViewClicked.
        PayReq req = new PayReq();
        req.appId = result.getResult().getAppid();
        req.partnerId = result.getResult().getPartnerid();
        req.prepayId = result.getResult().getPrepayid();
        req.nonceStr = result.getResult().getNoncestr();
        req.timeStamp = result.getResult().getTimestamp();
        req.packageValue = result.getResult().getPackageX();
        req.sign = result.getResult().getSign();
        api.sendReq(req);
    }

    @Override
    public void aliPayFinish(String orderinfo) {

        // payV2 blocks until the Alipay flow returns, so it runs on a new thread instead of the
        // main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDepositAct.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Log.i("msp", result.toString());

                // The result map cannot update views from this worker thread, so it is wrapped in
                // a Message and sent to mHandler to be handled on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void walletPayFinish(String result) {

    }

    @Override
    public void walletPayChangeFinish() {

    }

    @Override
    public void returnConfirmFinish() {
        finish();
    }

    @OnClick({R.id.pay_deposit_layout_wallet, R.id.pay_deposit_layout_wechat,
            R.id.pay_deposit_layout_alipay, R.id.pay_deposit_b_pay})
    public void onViewClicked(View view) {
        // The three radio buttons are set by hand, so the row cases check one button and uncheck
        // the other two, making them behave as a single choice.
        switch (view.getId()) {
            case R.id.pay_deposit_layout_wallet:
                rbWallet.setChecked(true);
                rbWechat.setChecked(false);
                rbAlipay.setChecked(false);
                break;
            case R.id.pay_deposit_layout_wechat:
                rbWechat.setChecked(true);
                rbWallet.setChecked(false);
                rbAlipay.setChecked(false);
                break;
            case R.id.pay_deposit_layout_alipay:
                rbWechat.setChecked(false);
                rbWallet.setChecked(false);
                rbAlipay.setChecked(true);
                break;
            case R.id.pay_deposit_b_pay:
                // In rent mode the method returns here, before any radio button is read. The
                // presenter's returnConfirmFinish callback then closes the screen.
                if (!Tools.isEmpty(getIntent().getExtras().getString("type"))) {
                    //交纳租金
                    mPresenter.returnConfirm(ShareConfig.getUserId(mContext), getIntent().getExtras().getString("merchantOrder"));
                    return;
                }
                // If no radio button is checked, none of the branches below runs and the click
                // does nothing.
                if (rbWallet.isChecked()) {
                    // Both strings are parsed as doubles. For example, a balance of "50.00" and a
                    // total of "80" compare as 50.0 < 80.0, so the user sees the
                    // insufficient-balance toast and no request is sent. A non-numeric string
                    // makes parseDouble throw NumberFormatException.
                    if (Double.parseDouble(ShareConfig.getBalance(mContext)) < Double.parseDouble(getIntent().getExtras().getString("totalAmount"))) {
                        ToastUitl.show("余额不足", 2000);
                        return;
                    } else {
                        //钱包线下分享
                        mPresenter.shareOffline(getIntent().getExtras().getString("equipmentId"), "3", getIntent().getExtras().getString("totalAmount"));
                    }
                } else if (rbWechat.isChecked()) {
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                    // The install check runs before registering and requesting prepay, so no order
                    // is created on the server when WeChat is missing.
                    if (!api.isWXAppInstalled()) {
                        ToastUitl.show("您未安装微信", 2000);
                    } else {
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        mPresenter.wechatPrepay("", getIntent().getExtras().getString("totalAmount"), getIntent().getExtras().getString("goodName"));
                    }
                } else if (rbAlipay.isChecked()) {
                    // The presenter returns the signed order string through aliPayFinish, which
                    // starts the SDK payment.
                    mPresenter.aliPay("", getIntent().getExtras().getString("totalAmount"), getIntent().getExtras().getString("goodName"));
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayDepositAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PayDepositAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
