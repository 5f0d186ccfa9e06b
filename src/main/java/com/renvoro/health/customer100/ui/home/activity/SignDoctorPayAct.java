/*
 * Lets the user pick a contract period from price options passed in the intent, then choose
 * wallet, WeChat or Alipay in a bottom popup and pay. initView parses the priceItems JSON into
 * radio buttons whose ids equal their list positions; checking one records the price, period text
 * and period code that onClick later puts into the payment request. The page's pay button only
 * opens the popup once a period has been chosen. The popup's pay button sends one request through
 * the presenter, and the matching return callback finishes the flow: wallet goes straight to
 * PaySuccessAct, WeChat hands the prepay fields to the WeChat API, and Alipay runs PayTask on a
 * worker thread and reports back through mHandler. popupWindow() must run before any click
 * handling, since it creates rbWallet, rbWechat and rbAlipay.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.PayResult;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorAliPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWalletPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWeChatPaySend;
import com.renvoro.health.customer100.ui.device.bean.WalletResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.device.contract.SignDoctorPayContract;
import com.renvoro.health.customer100.ui.device.presenter.SignDoctorPayPresenter;
import com.renvoro.health.customer100.ui.home.bean.SignDoctorPayItem;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 签约家庭医生和后续付款的支付页面
 */
public class SignDoctorPayAct extends BaseActivity<SignDoctorPayPresenter> implements
        SignDoctorPayContract.View, View.OnClickListener, IWXAPIEventHandler {

    /**
     * These fields are filled by the view binder from the layout; radio receives one button per
     * price item at runtime.
     */
    @Bind(R.id.sign_doctor_pay_radio_group)
    RadioGroup radio;
    @Bind(R.id.sign_doctor_pay_price)
    TextView signDoctorPayPrice;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.sign_doctor_pay_layout)
    PercentLinearLayout layout;
    /**
     * Created once by popupWindow() during initView and reused for every pay attempt.
     */
    private PopupWindow popupWindow;
    /**
     * ifCheck becomes true on the first period selection and is never reset, so it only gates the
     * pay button; pice, contractTime and contractTimeCode hold the values of the last selected
     * item.
     */
    boolean ifCheck = false;
    double pice;
    RadioButton rbWallet, rbWechat, rbAlipay;
    String doctorId;
    String contractTime, contractTimeCode;
    /**
     * Created in onClick when WeChat is picked and read again in returnSignDoctorWeChatPay, so
     * that callback depends on the WeChat branch having run first.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_doctor_pay;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        final List<SignDoctorPayItem> itemList = new ArrayList<>();
        // The extras must be present and must hold "type", otherwise the equals call throws; "3"
        // picks the home-doctor title and any other value picks the other title.
        String type = getIntent().getExtras().getString("type");
        doctorId = getIntent().getExtras().getString("doctorId");
        if (type.equals("3"))
            mTitleBar.setTitle(getString(R.string.sign_home_doctor));
        else
            mTitleBar.setTitle(getString(R.string.sign_perfer_doctor));
        // The translucent bar mode applies only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Builds the popup before any click can open it, which also assigns rbWallet, rbWechat and
        // rbAlipay.
        popupWindow();
        // The listener is set before the buttons exist but fires only on a user selection, by
        // which time itemList is filled. The checked id doubles as the list index because each
        // button's id is its loop index: checking the third button gives i = 2 and reads
        // itemList.get(2). itemName holds the price, so an itemName of "300" sets pice to 300.0
        // and shows the label followed by "300".
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                ifCheck = true;
                pice = Double.parseDouble(itemList.get(i).getItemName());
                signDoctorPayPrice.setText(getString(R.string.sign_doctor_pay) + itemList.get(i).getItemName());
                contractTime = itemList.get(i).getItemDesc();
                contractTimeCode = itemList.get(i).getItemCode();
            }
        });
        // priceItems must be a JSON array string of SignDoctorPayItem objects; each element
        // becomes both a list entry and a radio button, in the same order.
        String priceItems = getIntent().getExtras().getString("priceItems");
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(priceItems).getAsJsonArray();
        int index = 0;
        for (JsonElement bean : jsonArray) {
            SignDoctorPayItem userBean = gson.fromJson(bean, SignDoctorPayItem.class);
            itemList.add(userBean);
            // A width of 0 with weight 1 gives every option an equal share of the group's width.
            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            RadioButton rb = new RadioButton(mContext);
            rb.setText(userBean.getItemDesc());
            rb.setLayoutParams(param);
            // Ids start at 0 to match itemList positions; the checked-change listener above relies
            // on this.
            rb.setId(index);
            rb.setTextColor(Color.BLACK);
            rb.setTextSize(16);
            rb.setCompoundDrawablePadding(Tools.dip2px(mContext, 10));
            rb.setButtonDrawable(getResources().getDrawable(R.drawable.cb_selector));
            radio.addView(rb);
            index++;
        }
    }


    /**
     * The view binder also wires this handler up, through a debouncing listener.
     */
    @OnClick(R.id.sign_home_dorcor_to_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_home_dorcor_to_pay: {
                // Without a selection, pice and contractTimeCode are unset, so the user is asked
                // to pick a period instead.
                if (ifCheck) {
                    // The popup opens after a 300 ms delay and the window is dimmed to 0.4 alpha;
                    // the dismiss listener in popupWindow() restores it to 1.0.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.showAtLocation(layout,
                                    Gravity.BOTTOM, 0, 0); // 需要指定Gravity
                            Tools.backgroundAlpha(SignDoctorPayAct.this, 0.4);
                        }
                    }, 300);
                } else {
                    showLongToast(R.string.plz_choice_one);
                }
            }
            break;
        }
    }

    public void popupWindow() {
        // The popup's three option rows and its pay button all route to this activity's onClick.
        popupWindow = new PopupWindow(this);
        View v = LayoutInflater.from(this).inflate(R.layout.sign_doctor_pay_popup_window, null);
        // 设置按钮的点击事件
        v.findViewById(R.id.pop_window_sign_doctor_layout_wallet).setOnClickListener(this);
        v.findViewById(R.id.pop_window_sign_doctor_layout_wechat).setOnClickListener(this);
        v.findViewById(R.id.pop_window_sign_doctor_layout_alipay).setOnClickListener(this);
        v.findViewById(R.id.pop_window_sign_doctor_b_pay).setOnClickListener(this);
        rbWallet = v.findViewById(R.id.pop_window_sign_doctor_rb_wallet);
        rbWechat = (RadioButton) v.findViewById(R.id.pop_window_sign_doctor_rb_wechat);
        rbAlipay = (RadioButton) v.findViewById(R.id.pop_window_sign_doctor_rb_alipay);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it, which triggers the alpha restore below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(v);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(SignDoctorPayAct.this, 1.0);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three rows act as one exclusive choice: each checks its own button and clears the
        // other two. The pay button tests them in the order wallet, WeChat, Alipay and sends a
        // request for the first one checked; with none checked it does nothing.
        switch (v.getId()) {
            case R.id.pop_window_sign_doctor_layout_wallet:
                rbWallet.setChecked(true);
                rbWechat.setChecked(false);
                rbAlipay.setChecked(false);
                break;
            case R.id.pop_window_sign_doctor_layout_wechat:
                rbWechat.setChecked(true);
                rbWallet.setChecked(false);
                rbAlipay.setChecked(false);
                break;
            case R.id.pop_window_sign_doctor_layout_alipay:
                rbWechat.setChecked(false);
                rbWallet.setChecked(false);
                rbAlipay.setChecked(true);
                break;
            case R.id.pop_window_sign_doctor_b_pay:

                if (rbWallet.isChecked()) {
                    SignDoctorWalletPaySend send = new SignDoctorWalletPaySend();
                    send.setMobile(ShareConfig.getPhone(mContext));
                    send.setToken(ShareConfig.getToken(mContext));
                    // The amount is sent as the double's string form, e.g. "300.0", and each
                    // payment path sends its own payType code.
                    send.setTotalAmount(pice + "");
                    send.setPayType("3");
                    send.setSignTime(contractTimeCode);
                    send.setDoctorId(doctorId);
                    send.setTitle("钱包支付尾款");
                    mPresenter.signDoctorWalletPay(send);
                } else if (rbWechat.isChecked()) {
                    // If the WeChat app is missing, the user is told and no prepay request is
                    // sent; otherwise api stays in a field for returnSignDoctorWeChatPay.
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                    if (!api.isWXAppInstalled()) {
                        ToastUitl.show("您未安装微信", 2000);
                        return;
                    } else {
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        SignDoctorWeChatPaySend send = new SignDoctorWeChatPaySend();
                        send.setToken(ShareConfig.getToken(mContext));
                        send.setMobile(ShareConfig.getPhone(mContext));
                        send.setPayType("2");
                        send.setTotalAmount(pice + "");
                        send.setSignTime(contractTimeCode);
                        send.setDoctorId(doctorId);
                        send.setIp("192.168.0.1");
                        send.setBody("签约家庭医生后续付款");
                        // Only the WeChat path saves the price, time, doctor name and contract
                        // period in ShareConfig; the wallet path passes the same kinds of values
                        // to PaySuccessAct in a Bundle instead.
                        ShareConfig.savePayPrice(mContext, pice + "");
                        ShareConfig.savePayTime(mContext, Tools.stampToDate(System.currentTimeMillis() + ""));
                        ShareConfig.saveDoctorName(mContext, getIntent().getExtras().getString("doctorName"));
                        ShareConfig.saveContractTime(mContext, contractTime);
                        mPresenter.signDoctorWechatPrepay(send);
                    }
                } else if (rbAlipay.isChecked()) {
                    SignDoctorAliPaySend send = new SignDoctorAliPaySend();
                    send.setToken(ShareConfig.getToken(mContext));
                    send.setMobile(ShareConfig.getPhone(mContext));
                    send.setPayType("1");
                    send.setDoctorId(doctorId);
                    send.setSignTime(contractTimeCode);
                    send.setTotalAmount(pice + "");
                    send.setBody("支付宝支付尾款");
                    send.setSubject("签约家庭医生");
                    mPresenter.signDoctorAliPay(send);
                }

                break;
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
    public void getFaildMsg(String code) {

    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * A dialog with errCode is shown only when the response type is 5; all other types are
     * ignored.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        //響應值0為成功，-2為取消支付
        if (baseResp.getType() == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp.errCode)));
            builder.show();
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * handler信息传送
     */

    @SuppressWarnings("unused")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The existing 9000 check alone decides the outcome. Success opens PaySuccessAct
                // and closes this screen; failure only shows a toast and leaves the screen open.
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(SignDoctorPayAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                        SignDoctorPayAct.this.startActivity(PaySuccessAct.class);
                        SignDoctorPayAct.this.finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(SignDoctorPayAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };


    @Override
    public void returnSignDoctorWalletPay(WalletResult result) {
        // Wallet payment completes here. payPrice carries the whole displayed text, label plus
        // amount rather than the bare number, and type is "1".
        ToastUitl.show("錢包支付成功", 2000);
        Bundle b = new Bundle();
        b.putString("payPrice", signDoctorPayPrice.getText().toString());
        b.putString("payTime", Tools.stampToDate(System.currentTimeMillis() + ""));
        b.putString("type", "1");
        b.putString("contractTime", contractTime);
        b.putString("doctorName", getIntent().getExtras().getString("doctorName"));
        startActivity(PaySuccessAct.class, b);
        // The popup is dismissed before finish so it closes together with the screen.
        popupWindow.dismiss();
        finish();
    }

    @Override
    public void returnSignDoctorWeChatPay(BaseMessage<WeChatPreResult> result) {
        // Each prepay field from the server result is copied into a PayReq and handed to the api
        // created in onClick.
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
    public void returnSignDoctorAliPay(final String orderinfo) {

        // payV2 runs on a new thread rather than the UI thread; its result map is posted to
        // mHandler tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SignDoctorPayAct.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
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

    @Override
    public void returnErrorMsg(String string) {

        // Errors passed in by the presenter are shown as a toast for 2000 ms.
        ToastUitl.show(string, 2000);
    }
}
