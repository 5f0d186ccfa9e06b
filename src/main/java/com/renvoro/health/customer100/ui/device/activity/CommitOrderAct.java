/*
 * Shows the confirmation page for buying one SKU and carries the order through to payment.
 * initView fills the product, count and totals from intent extras, while initPresenter fetches
 * saved addresses that getAddressFinish and onActivityResult put into addressBean. Submitting
 * sends the order through the presenter; commitOrderFinish stores the result and opens a chooser
 * for wallet, WeChat or Alipay. Each pay method returns through its own callback: walletPayFinish
 * opens the success screen, wechatPrepayFinish sends a WeChat PayReq, and aliPayFinish runs the
 * Alipay task on a worker thread and reports back through mHandler.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPayResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderSend;
import com.renvoro.health.customer100.ui.device.bean.PayResult;
import com.renvoro.health.customer100.ui.device.bean.SkuInfoResult;
import com.renvoro.health.customer100.ui.device.contract.CommitOrderContract;
import com.renvoro.health.customer100.ui.device.presenter.CommitOrderPresenter;
import com.renvoro.health.customer100.ui.home.activity.PaySuccessAct;
import com.renvoro.health.customer100.ui.mine.activity.AddressAct;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view contract, the chooser's click listener and WeChat's response
 * handler, so presenter callbacks, chooser clicks and WeChat results all land in this one object.
 */
public class CommitOrderAct extends BaseActivity<CommitOrderPresenter> implements CommitOrderContract.View, View.OnClickListener, IWXAPIEventHandler {
    @Bind(R.id.commit_order_commit)
    TextView commitOrderCommit;
    @Bind(R.id.commit_order_good_name)
    TextView commitOrderGoodName;
    @Bind(R.id.commit_order_good_price)
    TextView commitOrderGoodPrice;
    @Bind(R.id.commit_order_good_sku)
    TextView commitOrderGoodSku;//商品规格
    @Bind(R.id.commit_order_express_price)
    TextView commitOrderexpressPrice;//快递费用
    @Bind(R.id.commit_order_should_pay)
    TextView commitOrderShouldPay;//待付款
    @Bind(R.id.commit_order_num)
    TextView commitOrderNum;//购买数量
    @Bind(R.id.commit_order_goods_sum_price)
    TextView commitOrderGoodsSumPrice;//购物总价
    @Bind(R.id.commit_order_phone)
    TextView commitOrderPhone;//电话
    @Bind(R.id.commit_order_rec_address)
    TextView commitOrderRecAddress;//收货地址
    @Bind(R.id.commit_order_rec_name)
    TextView commitOrderRecName;//收件人

    @Bind(R.id.commit_order_mark)
    TextView commitOrderMark;//备注
    @Bind(R.id.commit_order_add_address_layout)
    LinearLayout commitOrderAddressLayout;
    @Bind(R.id.commit_order_rec_address_layout)
    LinearLayout commitOrderRecAddressLayout;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    /**
     * Shipping fee parsed once from the "expressPrice" extra in initView; the add and minus
     * buttons add it to the goods total to get the amount due.
     */
    double expressPrice;
    /**
     * The chosen SKU passed in as the "bean" extra. Its sell price, stock number and SKU item id
     * drive the totals, the quantity limit and the order line.
     */
    SkuInfoResult bean;
    /**
     * Delivery address sent with the order, filled by getAddressFinish or by the address picker
     * result; commitOrder refuses to submit while it is null.
     */
    AddressResult addressBean;
    /**
     * Result of the submitted order, set in commitOrderFinish. The pay button charges its order
     * number and total price, so payment works only after an order has been committed.
     */
    CommitOrderResult commitOrderBean;
    /**
     * Created only when WeChat pay is chosen in onClick; wechatPrepayFinish later sends the
     * payment request through this same instance.
     */
    private IWXAPI api;
    @Override
    public int getLayoutId() {
        return R.layout.act_commit_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        mPresenter.getAddress();
    }

    private PopupWindow popupWindow;
    RadioButton rbWallet;
    RadioButton rbWechat;
    RadioButton rbAlipay;
    /**
     * Builds the payment chooser without showing it; commitOrderFinish shows it. The three method
     * rows and the pay button all route to onClick. The blank BitmapDrawable background together
     * with outside touch lets a tap outside the window dismiss it. Dismissal restores the window
     * alpha that commitOrderFinish dimmed to 0.4.
     */
    public void popupWindow(){
        popupWindow = new PopupWindow(this);
        View contentView= LayoutInflater.from(this).inflate(R.layout.sign_doctor_pay_popup_window,null);
        contentView.findViewById(R.id.pop_window_sign_doctor_layout_wallet).setOnClickListener(this);
        contentView.findViewById(R.id.pop_window_sign_doctor_layout_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.pop_window_sign_doctor_layout_alipay).setOnClickListener(this);
        contentView.findViewById(R.id.pop_window_sign_doctor_b_pay).setOnClickListener(this);
        rbWallet = contentView.findViewById(R.id.pop_window_sign_doctor_rb_wallet);
        rbWechat = contentView.findViewById(R.id.pop_window_sign_doctor_rb_wechat);
        rbAlipay = contentView.findViewById(R.id.pop_window_sign_doctor_rb_alipay);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(CommitOrderAct.this, 1f);
            }
        });
    }
    @Override
    public void initView() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }

        bean = (SkuInfoResult)getIntent().getExtras().getSerializable("bean");
        expressPrice = Double.parseDouble(getIntent().getExtras().getString("expressPrice"));
        String buyNum = getIntent().getExtras().getString("buyNum");
        commitOrderGoodName.setText(bean.getTitle());
        commitOrderGoodPrice.setText("￥"+bean.getSellPrice());
        commitOrderexpressPrice.setText("￥"+expressPrice);
        double mustPay =(bean.getSellPrice()*Integer.parseInt(buyNum))+expressPrice;
        commitOrderShouldPay.setText("￥"+mustPay);
        commitOrderNum.setText(buyNum);
        ImageLoaderUtils.display(this, (ImageView)findViewById(R.id.commit_order_iv_good_img), bean.getAvatarUrl());
        commitOrderGoodSku.setText(bean.getSkuName());
        commitOrderGoodsSumPrice.setText("￥"+(Double.valueOf(buyNum)*bean.getSellPrice()));
        // The chooser is built here, once, so commitOrderFinish only has to show it.
        popupWindow();
        // Runs whenever the count text changes, including the setText calls made by the add and
        // minus buttons, and recomputes both totals from the new count. It re-reads shipping from
        // the intent extra rather than from expressPrice, which yields the same value.
        commitOrderNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double buyNum =  Double.parseDouble(editable.toString());
                commitOrderGoodsSumPrice.setText("￥"+(bean.getSellPrice()*buyNum));
                double sumGoods = (bean.getSellPrice()*buyNum)+(Double.parseDouble(getIntent().getExtras().getString("expressPrice")));
                commitOrderShouldPay.setText("￥"+sumGoods);
            }
        });
    }

    @OnClick({R.id.commit_order_add_address_layout, R.id.commit_order_rec_address_layout,R.id.commit_order_add, R.id.commit_order_minus, R.id.commit_order_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_order_add_address_layout:
                Bundle mBundle = new Bundle();
                mBundle.putString("type","1");
                startActivityForResult(AddressAct.class, mBundle, 1320);
                break;
            case R.id.commit_order_rec_address_layout:
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("type","1");
                startActivityForResult(AddressAct.class, mBundle2, 1320);
                break;
                
            case R.id.commit_order_add:
                // The count rises by one only while it is at least 1 and below the SKU's stock
                // number; at the limit it stays put. With stock 5, a count of 4 becomes 5, and a
                // further tap leaves 5.
                if (Integer.parseInt(commitOrderNum.getText().toString().trim())>=1){
                    if (Integer.parseInt(commitOrderNum.getText().toString().trim())<bean.getStockNumber()){
                        commitOrderNum.setText(String.valueOf(Integer.parseInt(commitOrderNum.getText().toString().trim())+1));

                    }
                }
                // setText above has already made the watcher refresh both totals. This line writes
                // the amount due again from the field expressPrice, giving the same figure, and it
                // also runs when the count did not change.
                commitOrderShouldPay.setText("￥"+((Integer.parseInt(commitOrderNum.getText().toString().trim())*bean.getSellPrice())+expressPrice));
                break;
            case R.id.commit_order_minus:
                // The count never drops below 1: at 1 the tap only rewrites the amount due.
                if (Integer.parseInt(commitOrderNum.getText().toString().trim())>1){
                    commitOrderNum.setText(String.valueOf(Integer.parseInt(commitOrderNum.getText().toString().trim())-1));
                }
                commitOrderShouldPay.setText("￥"+((Integer.parseInt(commitOrderNum.getText().toString().trim())*bean.getSellPrice())+expressPrice));
                break;
            case R.id.commit_order_commit:
                commitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the address first, then the SKU, and shows a toast for whichever is missing.
     * Otherwise it sends a single order line with the displayed count and the SKU item id,
     * together with the address fields and the trimmed remark.
     */
    private void commitOrder() {
        if (addressBean==null){
            ToastUitl.show("地址不能为空",2000);
        }else if (bean==null){
            ToastUitl.show("请选择一个属性",2000);
        }else {
           List<CommitOrderSend.OrderSimpleMerchandisesBean> list = new ArrayList<>();
            CommitOrderSend.OrderSimpleMerchandisesBean send = new CommitOrderSend.OrderSimpleMerchandisesBean();
            send.setNumber(Integer.parseInt(commitOrderNum.getText().toString()));
            send.setSkuItemId(bean.getSkuItemId());
            list.add(send);

            mPresenter.commitOrder(addressBean.getAddress(),addressBean.getAddressId(),addressBean.getMobile(),addressBean.getAddressee(),commitOrderMark.getText().toString().trim(),list);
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
    public void onClick(View view) {
        switch (view.getId()) {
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
                if (rbWechat.isChecked()) {
                    // WeChat is tried only when its app is installed. The app id is registered
                    // before the presenter is asked for a prepay order, and wechatPrepayFinish
                    // later needs this same api object.
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
                    boolean isPaySupported = api.isWXAppInstalled();
                    if (isPaySupported){
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        mPresenter.businessOrderPay("2",commitOrderBean.getOrderNumber(),commitOrderBean.getOrderTotalPrice()+"",null,bean.getTitle());
                    }else {
                        ToastUitl.show("您未安装微信",2000);
                    }
                }else if (rbAlipay.isChecked()) {
                    mPresenter.businessOrderPay("1",commitOrderBean.getOrderNumber(),commitOrderBean.getOrderTotalPrice()+"",bean.getTitle(),bean.getTitle());
                }else if (rbWallet.isChecked()) {
                    mPresenter.businessOrderPay("3",commitOrderBean.getOrderNumber(),commitOrderBean.getOrderTotalPrice()+"",null,null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK&&requestCode==1320){
            addressBean = (AddressResult)data.getExtras().getSerializable("bean");
            commitOrderPhone.setText(addressBean.getMobile());
            commitOrderRecAddress.setText(getString(R.string.no_rec_address)+" "+addressBean.getAddress());
            commitOrderRecName.setText(getString(R.string.no_rec_name)+" "+addressBean.getAddressee());
            commitOrderAddressLayout.setVisibility(View.GONE);
            commitOrderRecAddressLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void getFaildMsg(String msg) {
        ToastUitl.show(msg,2000);
    }

    /**
     * The address with type "1" wins. Without one, the first entry is shown. An empty list leaves
     * addressBean unchanged.
     */
    @Override
    public void getAddressFinish(List<AddressResult> result) {
        // Both this block and the loop below update only the fields whose values are non-empty, so
        // a blank mobile, address or addressee leaves the previous text on screen.
        if (result.size()>0){
            addressBean = result.get(0);
            if (!Tools.isEmpty(addressBean.getMobile())){
                commitOrderPhone.setText(addressBean.getMobile());
            }
            if (!Tools.isEmpty(addressBean.getAddress())){
                commitOrderRecAddress.setText(getString(R.string.no_rec_address)+" "+addressBean.getAddress());
            }
            if (!Tools.isEmpty(addressBean.getAddressee())){
                commitOrderRecName.setText(getString(R.string.no_rec_name)+" "+addressBean.getAddressee());
            }
            commitOrderAddressLayout.setVisibility(View.GONE);
            commitOrderRecAddressLayout.setVisibility(View.VISIBLE);
        }
        for (int i=0;i<result.size();i++){
            if (result.get(i).getType()!=null&&result.get(i).getType().equals("1")){
                addressBean = result.get(i);
                if (!Tools.isEmpty(addressBean.getMobile())){
                    commitOrderPhone.setText(addressBean.getMobile());
                }
                if (!Tools.isEmpty(addressBean.getAddress())){
                    commitOrderRecAddress.setText(getString(R.string.no_rec_address)+" "+addressBean.getAddress());
                }
                if (!Tools.isEmpty(addressBean.getAddressee())){
                    commitOrderRecName.setText(getString(R.string.no_rec_name)+" "+addressBean.getAddressee());
                }
                commitOrderAddressLayout.setVisibility(View.GONE);
                commitOrderRecAddressLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
        if (addressBean==null&&result.size()!=0){
            addressBean = result.get(0);
        }
    }

    @Override
    public void commitOrderFinish(CommitOrderResult result) {
        commitOrderBean = result;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                popupWindow.showAtLocation(commitOrderCommit, Gravity.BOTTOM, 0, 0);
                Tools.backgroundAlpha(CommitOrderAct.this, 0.4);
            }
        }, 300);
    }

    @Override
    public void wechatPrepayFinish(BaseMessage<BusinessOrderPayResult> result) {
        PayReq req = new PayReq();
        req.appId			= result.getResult().getAppid();
        req.partnerId		= result.getResult().getPartnerid();
        req.prepayId		= result.getResult().getPrepayid();
        req.nonceStr		= result.getResult().getNoncestr();
        req.timeStamp		= result.getResult().getTimestamp();
        req.packageValue	= result.getResult().getPackageX();
        req.sign			= result.getResult().getSign();
        api.sendReq(req);
    }

    @Override
    public void aliPayFinish(String orderinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CommitOrderAct.this);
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
    public void walletPayFinish() {
        Bundle bundle = new Bundle();
        bundle.putString("type","0");
        bundle.putString("goodName",commitOrderGoodName.getText().toString().trim());
        bundle.putString("payTime", Tools.stampToDate(""+System.currentTimeMillis()));
        startActivity(PaySuccessAct.class,bundle);
    }

    /**
     * Message code that marks an Alipay result for mHandler; mHandler ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the status decides the outcome: success closes this screen, and
                    // anything else shows a failure toast and keeps the order page open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CommitOrderAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(CommitOrderAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 支付结果回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp.errCode)));
            builder.show();
        }
    }
}
