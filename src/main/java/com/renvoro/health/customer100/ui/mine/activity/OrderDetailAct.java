/*
 * Shows one order fetched by its id and lets the user track it, contact support, confirm receipt,
 * cancel or pay. initPresenter reads the id from the launching intent and asks the presenter for
 * details. getOrderDetailFinish stores the result in commitOrderBean along with the parsed
 * tracking data, fills the views and shows or hides controls by status. Clicks on bound views go
 * to onViewClicked, while buttons inside the payment popup go to onClick, where the checked radio
 * button picks a channel code for businessOrderPay. The presenter's replies then continue payment:
 * wechatPrepayFinish sends a request through api, which onClick must have created; aliPayFinish
 * runs the payment on a worker thread and hands the result to mHandler on the main thread; and
 * walletPayFinish opens the success screen.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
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
import com.renvoro.health.customer100.huanxin.DemoHelper;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPayResult;
import com.renvoro.health.customer100.ui.device.bean.PayResult;
import com.renvoro.health.customer100.ui.home.activity.PaySuccessAct;
import com.renvoro.health.customer100.ui.mine.bean.ExptessTrack;
import com.renvoro.health.customer100.ui.mine.bean.OrderDetailResult;
import com.renvoro.health.customer100.ui.mine.contract.OrderDetailContract;
import com.renvoro.health.customer100.ui.mine.presenter.OrderDetailPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsResultAction;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Implements the contract view for presenter callbacks and View.OnClickListener for the payment
 * popup's rows and pay button, which are wired by hand rather than through ButterKnife.
 */
public class OrderDetailAct extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View, View.OnClickListener {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.order_num)
    TextView order_num;
    @Bind(R.id.order_detail_order_status)
    TextView orderDetailOrderStatus;
    @Bind(R.id.order_detail_order_log_address)
    TextView orderDetailOrderLogAddress;
    @Bind(R.id.order_detail_order_log_time)
    TextView orderDetailOrderLogTime;
    @Bind(R.id.order_detail_order_rec_name)
    TextView orderDetailOrderRecName;
    @Bind(R.id.order_detail_order_rec_address)
    TextView orderDetailOrderRecAddress;
    @Bind(R.id.order_detail_good_name)
    TextView orderDetailOrderGoodName;
    @Bind(R.id.order_detail_good_num)
    TextView orderDetailOrderGoodNum;
    @Bind(R.id.order_detail_good_price)
    TextView orderDetailOrderGoodPrice;
    @Bind(R.id.order_detail_good_sum_price)
    TextView orderDetailOrderGoodSumPrice;
    @Bind(R.id.order_detail_good_must_pay)
    TextView orderDetailOrderGoodMustPay;
    @Bind(R.id.order_detail_make_time)
    TextView orderDetailOrderMakeTime;
    @Bind(R.id.order_detail_contact_customer_service)
    TextView orderDetailOrderContactCustomerService;
    @Bind(R.id.order_detail_sure_rec)
    TextView orderDetailOrderSureRec;
    @Bind(R.id.order_detail_order_layout_unpay)
    LinearLayout orderDetailOrderLayoutUnpay;
    @Bind(R.id.order_detail_order_pay_layout)
    LinearLayout orderDetailOrderLayoutPay;
    /**
     * Null until getOrderDetailFinish runs, so cancel and pay check it before reading the order
     * number, price or items.
     */
    OrderDetailResult commitOrderBean;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowPhone;
    /**
     * Tracking data parsed from the order's JSON string. It stays null when that string is null or
     * empty, and a null value makes the tracking click do nothing.
     */
    ExptessTrack exptessTrack;
    /**
     * The three payment choices inside popupWindow's layout, assigned when popupWindow() builds
     * it. onClick keeps at most one of them checked.
     */
    RadioButton rbWechat;
    RadioButton rbAlipay;
    RadioButton rbWallet;
    /**
     * Order id from the intent extras, shown in order_num and sent with the confirm-receipt
     * request.
     */
    String orderId;
    /**
     * 调用微信SDK
     */
    private IWXAPI api;
    /**
     * Image URL and courier name of the loaded order, kept so the tracking click can pass them to
     * the tracking screen.
     */
    String img;
    String expressCompany;

    @Override
    public int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        // Precondition: the launching intent must carry an extras bundle, since getExtras() is
        // dereferenced directly. A missing orderId key yields null, which initView turns into
        // empty text.
        orderId = getIntent().getExtras().getString("orderId");
        // Only starts the request; the views are filled later, when getOrderDetailFinish is
        // called.
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void initView() {
        // Translucent bar mode is applied only on API 19 and 20, because KITKAT is 19 and the
        // check stops below LOLLIPOP, which is 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailAct.this.finish();
            }
        });
        // Both popups are built once here and onViewClicked only shows them, so it relies on these
        // fields being set before any click.
        popupWindow();
        popupWindowPhone();
        if (orderId != null) {
            order_num.setText(orderId);
        } else {
            order_num.setText(null);
        }
    }

    @Override
    public void showLoading(String content) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void getFaildMsg(String msg) {
        ToastUitl.show(msg, 2000);
    }

    /**
     * Matches the status string exactly and adjusts views for each case. A status outside the five
     * handled values keeps the status text and button styles from the layout. For example, UNPAID
     * hides the paid-order layout and shows the unpaid one, while COMPLETE hides confirm-receipt
     * and restyles the contact button as white on the primary color.
     */
    @Override
    public void getOrderDetailFinish(OrderDetailResult result) {
        commitOrderBean = result;
        // getOrderStatus() must be non-null, since equals is called on it directly in each branch.
        if (result.getOrderStatus().equals("COMPLETE")) {
            orderDetailOrderStatus.setText(mContext.getString(R.string.my_finish_order));
            orderDetailOrderSureRec.setVisibility(View.GONE);
            orderDetailOrderContactCustomerService.setTextColor(getResources().getColor(R.color.white));
            orderDetailOrderContactCustomerService.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if (result.getOrderStatus().equals("UNPAID")) {
            orderDetailOrderStatus.setText(mContext.getString(R.string.my_unpay_order));
            orderDetailOrderLayoutPay.setVisibility(View.GONE);
            orderDetailOrderLayoutUnpay.setVisibility(View.VISIBLE);
        } else if (result.getOrderStatus().equals("PAID_UNDELIVER")) {
            orderDetailOrderStatus.setText(mContext.getString(R.string.my_pay_undeliver));
            orderDetailOrderStatus.setText(mContext.getString(R.string.my_pay_undeliver));
            orderDetailOrderSureRec.setVisibility(View.VISIBLE);
            orderDetailOrderContactCustomerService.setTextColor(getResources().getColor(R.color.black));
            orderDetailOrderContactCustomerService.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (result.getOrderStatus().equals("CANCEL")) {
            orderDetailOrderStatus.setText(mContext.getString(R.string.my_cancel_order));
        } else if (result.getOrderStatus().equals("PAID_WAITGOODS")) {
            orderDetailOrderStatus.setText(mContext.getString(R.string.my_pay_order));
            orderDetailOrderSureRec.setVisibility(View.VISIBLE);
            orderDetailOrderContactCustomerService.setTextColor(getResources().getColor(R.color.black));
            orderDetailOrderContactCustomerService.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Gson returns null for a null or empty string, so a missing track leaves exptessTrack
        // null and the block below is skipped. A present track must have a non-null traces list.
        Gson gson = new Gson();
        exptessTrack = gson.fromJson(result.getExpressTrack(), ExptessTrack.class);
        // Only the first trace is shown, and an empty station or time leaves that view's existing
        // text.
        if (exptessTrack != null && exptessTrack.getTraces().size() > 0) {
            if (!Tools.isEmpty(exptessTrack.getTraces().get(0).getAcceptStation())) {
                orderDetailOrderLogAddress.setText(exptessTrack.getTraces().get(0).getAcceptStation());
            }
            if (!Tools.isEmpty(exptessTrack.getTraces().get(0).getAcceptTime())) {
                orderDetailOrderLogTime.setText(exptessTrack.getTraces().get(0).getAcceptTime());

            }

        }
        // Recipient and phone are joined by two spaces, so recipient A and phone 123 give "A
        // 123". getAddressResource() must be non-null.
        orderDetailOrderRecName.setText(result.getAddressResource().getRecipient() + "  " + result.getAddressResource().getPhone());
        orderDetailOrderRecAddress.setText(result.getAddressResource().getAddress());
        // Only the first order item is shown, and the item list must be non-empty or get(0) throws
        // here.
        orderDetailOrderGoodName.setText(result.getOrderItemResourceList().get(0).getTitle());
        img = result.getOrderItemResourceList().get(0).getAvatarUrl();
        expressCompany = result.getExpressCompany();

        // The product image view has no bound field, so it is looked up by id at this point.
        ImageLoaderUtils.display(this, (ImageView) (findViewById(R.id.order_detail_good_img)), img);
        // The item count is prefixed with x and the prices with a fullwidth yen sign, so 2 becomes
        // "x2" and 9.9 becomes "￥9.9".
        orderDetailOrderGoodNum.setText("x" + result.getOrderItemResourceList().get(0).getNumber());
        orderDetailOrderGoodPrice.setText("￥" + result.getOrderItemResourceList().get(0).getSellPrice());
        orderDetailOrderGoodSumPrice.setText("￥" + result.getItemTotalPrice());
        orderDetailOrderGoodMustPay.setText("￥" + result.getOrderTotalPrice());
        orderDetailOrderMakeTime.setText(Tools.formatTime(result.getCreatedDateTimeStamp(), "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * Called after confirm-receipt succeeds. It hides the confirm button and gives the contact
     * button the same styling as a COMPLETE order, without changing the status text.
     */
    @Override
    public void recOrderFinish(String result) {
        orderDetailOrderSureRec.setVisibility(View.GONE);
        orderDetailOrderContactCustomerService.setTextColor(getResources().getColor(R.color.white));
        orderDetailOrderContactCustomerService.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Copies the seven prepay fields from the server result into a PayReq and sends it. api must
     * already hold the instance created and registered by the WeChat branch of onClick, because
     * this method does not create one.
     */
    @Override
    public void wechatPrepayFinish(BaseMessage<BusinessOrderPayResult> result) {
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

    /**
     * payV2 waits for the payment to finish, so it runs on a new thread instead of the main
     * thread. Its result map goes back to the main thread as a message to mHandler, which reports
     * success or failure.
     */
    @Override
    public void aliPayFinish(String orderinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailAct.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);

                Log.i("msp", result.toString());

                // SDK_PAY_FLAG tags the message so that handleMessage knows obj is the raw result
                // map.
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
     * Opens the success screen with type "0", the displayed product name and the current time
     * formatted by Tools.stampToDate. This activity stays open underneath.
     */
    @Override
    public void walletPayFinish() {
        Bundle b = new Bundle();
        b.putString("type", "0");
        b.putString("goodName", orderDetailOrderGoodName.getText().toString().trim());
        b.putString("payTime", Tools.stampToDate(System.currentTimeMillis() + ""));
        startActivity(PaySuccessAct.class, b);

    }

    /**
     * A successful cancel closes the screen.
     */
    @Override
    public void cancelPayFinish() {
        finish();
    }

    /**
     * Handles all five bound clicks, but only when utilClick.check() returns false, and branches
     * on the view id. Track, cancel and pay need the loaded order state, while confirm-receipt
     * uses orderId from the intent instead of commitOrderBean.
     */
    @OnClick({R.id.order_detail_track_click, R.id.order_detail_contact_customer_service, R.id.order_detail_sure_rec, R.id.order_detail_order_cancel, R.id.order_detail_pay})
    public void onViewClicked(View view) {
        if (!utilClick.check()) {

            switch (view.getId()) {
                case R.id.order_detail_track_click:
                    // Tracking opens only once a track has been parsed. The parsed object, the
                    // image URL and the courier name go to the tracking screen.
                    if (exptessTrack != null) {
                        Bundle b = new Bundle();
                        b.putSerializable("ExptessTrack", exptessTrack);
                        b.putString("img", img);
                        b.putString("ExpressCompany", expressCompany);
                        startActivity(ExptessTrackAct.class, b);
                    }
                    break;
                case R.id.order_detail_contact_customer_service:
                    // The contact popup is shown 300 ms later from a Handler on the main thread.
                    // Before it shows, the phone view gets mobile when that is non-empty, and the
                    // window is dimmed to half opacity until the popup's dismiss listener restores
                    // it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!Tools.isEmpty(mobile)) {
                                tv_phone.setText(mobile);
                                tv_phone.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                            //显示PopupWindow
                            popupWindowPhone.showAtLocation(orderDetailOrderLayoutUnpay, Gravity.BOTTOM, 0, 0);
                            Tools.backgroundAlpha(OrderDetailAct.this, 0.5);
                        }
                    }, 300);
                    break;
                case R.id.order_detail_sure_rec:
                    mPresenter.recOrder(orderId);
                    break;
                case R.id.order_detail_order_cancel:
                    // Cancel sends the server order number, so it needs the loaded details;
                    // without them it only shows a toast.
                    if (commitOrderBean != null) {
                        mPresenter.cancelPay(commitOrderBean.getOrderNumber());
                    } else {
                        ToastUitl.show("订单号为空", 2000);
                    }
                    break;
                case R.id.order_detail_pay:

                    // Uses the same delayed show as the contact popup, but the payment popup dims
                    // the window to 0.4 opacity.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //显示PopupWindow
                            popupWindow.showAtLocation(orderDetailOrderLayoutUnpay, Gravity.BOTTOM, 0, 0);
                            Tools.backgroundAlpha(OrderDetailAct.this, 0.4);
                        }
                    }, 300);
                    break;
            }
        }
    }

    //创建PopupWindow
    public void popupWindow() {
        // Builds the payment popup once. Four views route their clicks to this activity's onClick,
        // and the radio buttons are kept in fields for it. Dismissing the popup restores full
        // window opacity.
        popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.sign_doctor_pay_popup_window, null);
        view.findViewById(R.id.pop_window_sign_doctor_layout_wallet).setOnClickListener(this);
        view.findViewById(R.id.pop_window_sign_doctor_layout_wechat).setOnClickListener(this);
        view.findViewById(R.id.pop_window_sign_doctor_layout_alipay).setOnClickListener(this);
        view.findViewById(R.id.pop_window_sign_doctor_b_pay).setOnClickListener(this);
        rbWallet = view.findViewById(R.id.pop_window_sign_doctor_rb_wallet);
        rbWechat = view.findViewById(R.id.pop_window_sign_doctor_rb_wechat);
        rbAlipay = view.findViewById(R.id.pop_window_sign_doctor_rb_alipay);

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //设置弹出窗体的布局
        popupWindow.setContentView(view);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(OrderDetailAct.this, 1f);
            }
        });

    }

    /**
     * Row clicks check one radio button and clear the other two. The pay button first validates
     * the loaded order: it must be present, have at least one item, and its first item must have a
     * title. It then calls businessOrderPay with a channel code taken from the checked button: "2"
     * for WeChat, "1" for Alipay and "3" for wallet. If no button is checked, it sends nothing.
     */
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
                if (commitOrderBean == null) {
                    ToastUitl.show("商品信息不能为空", 2000);
                    return;
                } else if (commitOrderBean.getOrderItemResourceList().size() <= 0) {
                    ToastUitl.show("商品名称不能为空", 2000);
                    return;
                } else if (Tools.isEmpty(commitOrderBean.getOrderItemResourceList().get(0).getTitle())) {

                    ToastUitl.show("商品名称不能为空", 2000);
                    return;
                }
                if (rbWechat.isChecked()) {
                    // A new WeChat API instance is made on each press and replaces api. The
                    // request is sent only if the WeChat app is installed, and only after the app
                    // id has been registered.
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                    if (!api.isWXAppInstalled()) {
                        ToastUitl.show("您未安装微信", 2000);
                        return;
                    } else {
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // The price is turned into a string by concatenation, so 12.5 becomes
                        // "12.5". WeChat passes null as the fourth argument and the title as the
                        // fifth, Alipay passes the title for both, and wallet passes null for
                        // both.
                        mPresenter.businessOrderPay("2", commitOrderBean.getOrderNumber(), commitOrderBean.getOrderTotalPrice() + "", null, commitOrderBean.getOrderItemResourceList().get(0).getTitle());
                    }
                } else if (rbAlipay.isChecked()) {
                    mPresenter.businessOrderPay("1", commitOrderBean.getOrderNumber(), commitOrderBean.getOrderTotalPrice() + "", commitOrderBean.getOrderItemResourceList().get(0).getTitle(), commitOrderBean.getOrderItemResourceList().get(0).getTitle());
                } else if (rbWallet.isChecked()) {
                    mPresenter.businessOrderPay("3", commitOrderBean.getOrderNumber(), commitOrderBean.getOrderTotalPrice() + "", null, null);
                }
                break;
        }
    }

    /**
     * Number written into the contact popup's phone view each time it opens, when it is non-empty.
     */
    String mobile = "075500000000";
    TextView tv_cancel, tv_phone;

    /**
     * Builds the customer-service popup once. The message view opens a chat, the phone view opens
     * the call confirmation, and cancel or an outside tap closes it, which restores full opacity.
     */
    public void popupWindowPhone() {
        popupWindowPhone = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.doctor_info_call_pop, null);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        View btn_album = view.findViewById(R.id.tv_msg);
        btn_album.setVisibility(View.VISIBLE);
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("userId", "support_account_01");
                b.putString("userName", "客服");
                // The support user is saved as a contact through DemoHelper before ChatActivity
                // starts. It uses the same id that is passed in the bundle, lowercased.
                EaseUser user = new EaseUser("support_account_01".toLowerCase());
                user.setNickname("客服");
                DemoHelper.getInstance().getContactList();
                DemoHelper.getInstance().saveContact(user);
                startActivity(ChatActivity.class, b);
                popupWindowPhone.dismiss();
            }
        });
        // Captures the layout's initial phone text. callPhonePop re-reads it later, after
        // onViewClicked may have replaced it with mobile.
        PhoneNum = tv_phone.getText().toString();
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhonePop();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPhone.dismiss();
            }
        });
        tv_phone.setBackground(getResources().getDrawable(R.drawable.border_solid_round_5));
        popupWindowPhone.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowPhone.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowPhone.setTouchable(true);
        popupWindowPhone.setFocusable(true);
        popupWindowPhone.setBackgroundDrawable(new BitmapDrawable());
        popupWindowPhone.setOutsideTouchable(true);
        //设置弹出窗体的布局
        popupWindowPhone.setContentView(view);
        popupWindowPhone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Tools.backgroundAlpha(OrderDetailAct.this, 1f);
            }
        });

    }

    /**
     * 拨打电话
     */
    PopupWindow pop;
    String PhoneNum;

    /**
     * Creates a new confirmation popup on every phone tap and stores it in pop, which
     * getPermissions and the permission callback dismiss. It is centered over the whole window, so
     * only cancel or a completed dial closes it.
     */
    private void callPhonePop() {
        View popupView = View.inflate(this, R.layout.call_phone_pop, null);
        pop = new PopupWindow();
        pop.setContentView(popupView);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);//false 点击外部区域 popmenu不会消失
        pop.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.setContentView(popupView);
        TextView tv_phone_num = popupView.findViewById(R.id.tv_phone_num);
        PhoneNum = tv_phone.getText().toString().trim();
        // The number is copied into the confirmation only when it is longer than 7 characters. A
        // shorter text leaves the layout's own text, though PhoneNum still holds it for dialing.
        if (PhoneNum.length() > 7) {
            tv_phone_num.setText(PhoneNum);
        }
        TextView cancel = popupView.findViewById(R.id.cancel);
        TextView call = popupView.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermissions();


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Dims the window while this popup is open, and its dismiss listener sets full opacity
        // back.
        setBackgroundAlpha(0.5f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * With CALL_PHONE granted, it opens the dialer on tel: plus PhoneNum and closes both popups.
     * Otherwise it requests the permission, and the granted callback takes the same steps.
     */
    @TargetApi(23)
    private void getPermissions() {
        boolean hasPermission = PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE);
        if (!hasPermission) {
            grantCallPermissions();
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNum));
            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            pop.dismiss();
            popupWindowPhone.dismiss();
        }

    }

    /**
     * On denial nothing happens, so both popups stay open and the user can tap call again.
     */
    private void grantCallPermissions() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNum));
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        pop.dismiss();
                        popupWindowPhone.dismiss();
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    /**
     * Tags messages from the Alipay thread, and handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during field initialization with the no-argument constructor, so it is bound to the
     * looper of the thread building the activity, the main thread. That is where handleMessage
     * shows toasts and calls finish.
     */
    private Handler mHandler = new Handler() {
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
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only a success finishes the screen. Any other status shows a failure
                        // toast and leaves the order open for another attempt.
                        finish();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
}
