/*
 * Drives the deposit and order payment screen: each method builds a request from its arguments
 * plus the phone number and token stored in ShareConfig, sends it on the IO scheduler and hands
 * the reply to mView on the Android main thread. Every subscription is added to
 * compositeDisposable, so all of them can be disposed together. Most calls go through
 * RetrofitManager, and the message-wrapped replies are handled by MyDisposableObserver. Order
 * commit and order-status change instead use RetrofitManager2 with the credentials passed as
 * separate arguments and MyDisposableObserver1. A successful WeChat prepay also records values in
 * ShareConfig before the view hears of it.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.AliPayResult;
import com.renvoro.health.customer100.ui.device.bean.AliPaySend;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderSend;
import com.renvoro.health.customer100.ui.device.bean.ReturnConfirmResult;
import com.renvoro.health.customer100.ui.device.bean.WalletPaySend;
import com.renvoro.health.customer100.ui.device.bean.WalletResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreSend;
import com.renvoro.health.customer100.ui.device.bean.changeOrderStatusResult;
import com.renvoro.health.customer100.ui.device.contract.PayDepositContract;
import com.renvoro.health.customer100.ui.home.bean.ReturnConfirmSend;
import com.renvoro.health.customer100.ui.mine.bean.ShareOfflineResult;
import com.renvoro.health.customer100.ui.mine.bean.ShareOfflineSend;
import com.cn.alrelio.common.commonutils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * mContext, mView and compositeDisposable come from PayDepositContract.Presenter, and every method
 * dereferences them, so they must be set before any call here.
 */
public class PayDepositPresenter extends PayDepositContract.Presenter {

    /**
     * Equipment id, pay type and total amount are sent exactly as given, with no checking. On
     * success only the result payload of the BaseMessage is passed to the view.
     */
    @Override
    public void shareOffline(String equipmentId, String payWay, String totalAmount) {
        ShareOfflineSend parameter = new ShareOfflineSend();
        parameter.setMobile(ShareConfig.getPhone(mContext));
        parameter.setToken(ShareConfig.getToken(mContext));
        parameter.setEquipmentId(equipmentId);
        parameter.setPayType(payWay);
        parameter.setTotalAmount(totalAmount);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callback back to it, so doThing may touch the view directly. The same chain repeats in
        // each method below.
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .shareOffline(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<ShareOfflineResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<ShareOfflineResult> value) {
                        mView.shareOffline(value.getResult());
                    }
                }));
    }

    /**
     * Unlike the message-wrapped calls, phone and token travel as separate arguments to
     * commitOrder rather than inside the request body. The whole CommitOrderResult, not an
     * unwrapped payload, reaches the view.
     */
    @Override
    public void commitOrder(String address, String addressId, String phone, String recipient, String remark, List<CommitOrderSend.OrderSimpleMerchandisesBean> orderSimpleMerchandises) {
        CommitOrderSend parameter = new CommitOrderSend();
        parameter.setAddress(address);
        parameter.setAddressId(addressId);
        parameter.setOrderSimpleMerchandises(orderSimpleMerchandises);
        parameter.setPhone(phone);
        parameter.setRecipient(recipient);
        parameter.setRemark(remark);
        compositeDisposable.add(RetrofitManager2.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .commitOrder(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<CommitOrderResult>(mContext, mView) {
                    @Override
                    public void doThing(CommitOrderResult value) {
                        mView.commitOrderFinish(value);
                    }
                }));
    }

    @Override
    public void wechatPrepay(String outTradeNo, String totalAmount, String body) {
        WeChatPreSend parameter = new WeChatPreSend();
        parameter.setToken(ShareConfig.getToken(mContext));
        parameter.setMobile(ShareConfig.getPhone(mContext));
        parameter.setOutTradeNo(outTradeNo);
        parameter.setBody(body);
        parameter.setTotalAmount(totalAmount);
        // The ip field is always this fixed literal, whatever network the device is on.
        parameter.setIp("192.168.0.1");
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .weChatPay(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<WeChatPreResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<WeChatPreResult> value) {
                        // These writes run only after the prepay request succeeds and before the
                        // view is notified, so the view's next step can already read turn type
                        // "0", the goods body and the pay time. SignDoctorPayPresenter writes "1"
                        // for its own WeChat prepay.
                        ShareConfig.saveTurnType(mContext, "0");
                        ShareConfig.saveGood(mContext, body);
                        // The current epoch milliseconds are turned into a string by appending ""
                        // before Tools.stampToDate formats them.
                        ShareConfig.savePayTime(mContext, Tools.stampToDate(System.currentTimeMillis() + ""));
                        mView.wechatPrepayFinish(value);
                    }
                }));
    }

    @Override
    public void aliPay(String outTradeNo, String totalAmount, String subject) {
        AliPaySend parameter = new AliPaySend();
        parameter.setToken(ShareConfig.getToken(mContext));
        parameter.setMobile(ShareConfig.getPhone(mContext));
        parameter.setOutTradeNo(outTradeNo);
        parameter.setTotalAmount(totalAmount);
        parameter.setSubject(subject);
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .aliPay(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<AliPayResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<AliPayResult> value) {
                        // The view receives just the order string taken from the result, not the
                        // BaseMessage around it.
                        mView.aliPayFinish(value.getResult().getOrderStr());
                    }
                }));
    }

    /**
     * This uses a plain DisposableObserver instead of MyDisposableObserver, so none of that
     * class's handling applies here. Errors reach the view through walletPayFinish, and completion
     * ends in the empty callback below.
     */
    @Override
    public void walletPay(String outTradeNo, String totalAmount, String title) {
        WalletPaySend parameter = new WalletPaySend();
        parameter.setOutTradeNo(outTradeNo);
        parameter.setTotalAmount(totalAmount);
        parameter.setTitle(title);
        // Token and mobile go inside the request body here, as in the other RetrofitManager calls.
        parameter.setToken(ShareConfig.getToken(mContext));
        parameter.setMobile(ShareConfig.getPhone(mContext));
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .walletPay(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WalletResult>() {
                    @Override
                    public void onNext(WalletResult value) {
                        // Whether or not the result code is "1000", the same result message goes
                        // to walletPayFinish, so the view learns the outcome only from that text.
                        if (value.getResultCode().equals("1000")) {
                            mView.walletPayFinish(value.getResult().getResultMsg());
                        } else {
                            mView.walletPayFinish(value.getResult().getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures also end in walletPayFinish, with the Throwable's
                        // message, which Throwable allows to be null.
                        mView.walletPayFinish(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Only the trade number is sent, along with phone and token, to changeOrderStatus via
     * RetrofitManager2. The view gets a no-argument callback, so the changeOrderStatusResult
     * content is not passed on.
     */
    @Override
    public void walletPayChangeResult(String outTradeNo) {
        compositeDisposable.add(RetrofitManager2.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .changeOrderStatus(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<changeOrderStatusResult>(mContext, mView) {
                    @Override
                    public void doThing(changeOrderStatusResult value) {
                        mView.walletPayChangeFinish();
                    }
                }));
    }

    /**
     * Pairs the given user id and merchant order with the stored credentials. On success the view
     * is told with no data, and the ReturnConfirmResult is dropped.
     */
    @Override
    public void returnConfirm(String userId, String merchantOrder) {
        ReturnConfirmSend returnConfirmSend = new ReturnConfirmSend();
        returnConfirmSend.setUserId(userId);
        returnConfirmSend.setMerchantOrder(merchantOrder);
        returnConfirmSend.setMobile(ShareConfig.getPhone(mContext));
        returnConfirmSend.setToken(ShareConfig.getToken(mContext));
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .returnConfirm(returnConfirmSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<ReturnConfirmResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<ReturnConfirmResult> value) {
                        mView.returnConfirmFinish();
                    }
                }));
    }
}
