/*
 * Sends the order screen's three requests: load the user's addresses, submit an order, and start a
 * payment. Each reads the stored phone and token from ShareConfig, runs on the io scheduler,
 * delivers on the main thread and adds its disposable to compositeDisposable. Results go back
 * through mView. getAddress and businessOrderPay use RetrofitManager and put the credentials in
 * the request body. commitOrder uses RetrofitManager2, passes the credentials as separate
 * arguments and gets an unwrapped result through MyDisposableObserver1.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPayResult;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPaySend;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderSend;
import com.renvoro.health.customer100.ui.device.contract.CommitOrderContract;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.cn.alrelio.common.commonutils.Tools;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommitOrderPresenter extends CommitOrderContract.Presenter {

    @Override
    public void getAddress() {
        // Phone and token travel inside the body object here, unlike commitOrder.
        UserInfoSend send = new UserInfoSend();
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getAddress(send)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new MyDisposableObserver<BaseMessage<List<AddressResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<AddressResult>> value) {
                        // The view gets the address list as returned, with no null check.
                        mView.getAddressFinish(value.getResult());
                    }
                }));
    }

    @Override
    public void commitOrder(String address, String addressId, String phone, String recipient, String remark, List<CommitOrderSend.OrderSimpleMerchandisesBean> OrderSimpleMerchandises) {

        CommitOrderSend send = new CommitOrderSend();
        send.setAddress(address);
        send.setAddressId(addressId);
        send.setOrderSimpleMerchandises(OrderSimpleMerchandises);
        send.setPhone(phone);
        send.setRecipient(recipient);
        send.setRemark(remark);
        // Phone and token are separate arguments next to the body. The observer receives
        // CommitOrderResult directly rather than a BaseMessage wrapper.
        compositeDisposable.add(RetrofitManager2.getInstance().getRetrofit().create(ApiService.class).commitOrder(ShareConfig.getPhone(mContext),ShareConfig.getToken(mContext),send)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new MyDisposableObserver1<CommitOrderResult>(mContext, mView) {
                    @Override
                    public void doThing(CommitOrderResult value) {
                        mView.commitOrderFinish(value);
                    }
                }));
    }

    @Override
    public void businessOrderPay(String payTpe, String outTradeNo, String totalAmount, String subject, String body) {
         BusinessOrderPaySend send = new BusinessOrderPaySend();
         send.setMobile(ShareConfig.getPhone(mContext));
         send.setToken(ShareConfig.getToken(mContext));

         if (payTpe.equals("2")){
             send.setAttach(body);
             send.setIp("192.168.1.1");
             send.setBody(body);
             send.setDeviceInfo("1");
         }else if (payTpe.equals("1")){
             send.setBody(body);
             send.setSubject(subject);
         }
         // These three fields are set for every pay type.
         send.setPayType(payTpe);
         send.setOutTradeNo(outTradeNo);
         send.setTotalAmount(totalAmount);
        Gson gson = new Gson();
        gson.toJson(send);
         compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).businessOrderPay(send).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                 .subscribeWith(new MyDisposableObserver<BaseMessage<BusinessOrderPayResult>>(mContext, mView) {
                     @Override
                     public void doThing(BaseMessage<BusinessOrderPayResult> value) {
                         // The same payTpe chooses the handler. "1" passes the order string only
                         // when the result is non-null. "2" stores turn type "0", the goods body
                         // and the current time before notifying the view. "3" reports wallet
                         // payment. Any other value leaves the view uncalled.
                         if (payTpe.equals("1")){
                             if (value.getResult() !=null){
                                 mView.aliPayFinish(value.getResult().getOrderStr());
                             }
                         }else if (payTpe.equals("2")){
                             ShareConfig.saveTurnType(mContext,"0");
                             ShareConfig.saveGood(mContext,body);
                             // The current epoch millis are turned into a string before
                             // Tools.stampToDate formats them.
                             ShareConfig.savePayTime(mContext,Tools.stampToDate(System.currentTimeMillis()+""));
                             mView.wechatPrepayFinish(value);
                         }else if (payTpe.equals("3")){
                             mView.walletPayFinish();
                         }
                     }
                 }));
    }

}
