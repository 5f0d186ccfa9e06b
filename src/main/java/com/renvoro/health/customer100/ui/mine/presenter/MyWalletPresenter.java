/*
 * Starts a wallet top-up through either Alipay or WeChat Pay and hands the payment data to the
 * view. Both methods build a recharge bean with the stored phone and token and call the same
 * rechargeWallet endpoint. The methods are distinguished by payType "1" or "2" and by the result
 * type. The WeChat path also records the payment in ShareConfig before notifying the view.
 * Requests run on the io scheduler, are observed on the main thread and are added to
 * compositeDisposable.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.AliPayResult;
import com.renvoro.health.customer100.ui.device.bean.WalletAliPaySend;
import com.renvoro.health.customer100.ui.device.bean.WalletWeChatPaySend;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.mine.contract.MyWalletContract;
import com.cn.alrelio.common.commonutils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyWalletPresenter extends MyWalletContract.Presenter{
    @Override
    public void rechargeWalletFromAli(double totalAmount) {
        // Alipay recharge: payType "1", an empty body, and a subject reading "wallet recharge";
        // the amount is sent as a double.
        WalletAliPaySend sendData=new WalletAliPaySend();
        sendData.setBody("");
        sendData.setPayType("1");
        sendData.setSubject("钱包充值");
        sendData.setTotalAmount(totalAmount);
        sendData.setMobile(ShareConfig.getPhone(mContext));
        sendData.setToken(ShareConfig.getToken(mContext));

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .rechargeWallet(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<AliPayResult>>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage<AliPayResult> result) {
                        // Only the order string is passed on, which the view needs to launch the
                        // Alipay payment.
                        mView.rechargeWalletAliFinish(result.getResult().getOrderStr());
                    }
                }));
    }

    /**
     * totalAmount is final because the observer below captures it to save the paid amount.
     */
    @Override
    public void rechargeWalletFromWeChat(final double totalAmount) {
        WalletWeChatPaySend sendData=new WalletWeChatPaySend();
        sendData.setBody("钱包充值");
        sendData.setPayType("2");
        sendData.setTotalAmount(totalAmount);
        sendData.setMobile(ShareConfig.getPhone(mContext));
        sendData.setToken(ShareConfig.getToken(mContext));
        // Attach, IP and device info are fixed values for every WeChat recharge rather than taken
        // from the device.
        sendData.setAttach("1");
        sendData.setIp("192.168.1.1");
        sendData.setDeviceInfo("1");

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .rechargeWallet(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<WeChatPreResult>>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage<WeChatPreResult> result) {

                        // Before the view gets the prepay result, turn type "2", the amount as
                        // text (50.0 is stored as "50.0") and the current time formatted by
                        // Tools.stampToDate are saved in ShareConfig; order payment in
                        // OrderDetailPresenter saves turn type "0" instead.
                        ShareConfig.saveTurnType(mContext,"2");
                        ShareConfig.savePayPrice(mContext,""+totalAmount);
                        ShareConfig.savePayTime(mContext, Tools.stampToDate(""+System.currentTimeMillis()));
                        mView.rechargeWalletWeChatFinish(result.getResult());
                    }
                }));
    }
}
