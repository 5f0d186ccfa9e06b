/*
 * Drives the order detail screen: loading an order, confirming receipt, cancelling payment, and
 * paying by Alipay, WeChat Pay or wallet. Loading, confirming and cancelling go through
 * RetrofitManager2 with loose arguments and MyDisposableObserver1. Payment goes through
 * RetrofitManager with a BusinessOrderPaySend bean and a BaseMessage-wrapped reply. The pay type
 * string, "1" Alipay, "2" WeChat or "3" wallet, decides both which request fields are set and
 * which view callback fires. Every request is observed on the main thread and added to
 * compositeDisposable.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPayResult;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPaySend;
import com.renvoro.health.customer100.ui.mine.bean.OrderDetailResult;
import com.renvoro.health.customer100.ui.mine.contract.OrderDetailContract;
import com.cn.alrelio.common.commonutils.Tools;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends OrderDetailContract.Presenter{
    /**
     * Fetches one order by id and forwards the unwrapped OrderDetailResult to the view.
     */
    @Override
    public void getOrderDetail(String orderId) {
        compositeDisposable.add(RetrofitManager2.getInstance().getRetrofit().create(ApiService.class)
                .getOrderDetail(ShareConfig.getPhone(mContext),ShareConfig.getToken(mContext),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<OrderDetailResult>(mContext,mView) {
                    @Override
                    public void doThing(OrderDetailResult result) {
                        mView.getOrderDetailFinish(result);
                    }
                }));

    }

    /**
     * Confirms receipt of an order; the reply's content is ignored and the view is always given
     * the fixed text "confirmed successfully".
     */
    @Override
    public void recOrder(String orderId) {
        compositeDisposable.add(RetrofitManager2.getInstance().getRetrofit().create(ApiService.class)
                .sureOrder(ShareConfig.getPhone(mContext),ShareConfig.getToken(mContext),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<OrderDetailResult>(mContext,mView) {
                    @Override
                    public void doThing(OrderDetailResult result) {
                        mView.recOrderFinish("确认成功");
                    }
                }));

    }

    /**
     * payTpe and body are final because the observer reads them again when the reply arrives.
     */
    @Override
    public void businessOrderPay(final String payTpe, String cart, String orderPrice, String attach, final String body) {
        BusinessOrderPaySend sendData=new BusinessOrderPaySend();
        sendData.setMobile(ShareConfig.getPhone(mContext));
        sendData.setToken(ShareConfig.getToken(mContext));
        //微信支付
        if (payTpe.equals("2")){
            // WeChat branch: body fills both attach and body, so the attach argument is not used
            // here, and IP and device info are fixed values.
            sendData.setAttach(body);
            sendData.setIp("192.168.1.1");
            sendData.setBody(body);
            sendData.setDeviceInfo("1");
        }
        //支付宝支付
        else if (payTpe.equals("1")){
            // Alipay branch: attach becomes the subject. Any other payTpe, such as "3" for wallet,
            // sets only the fields below.
            sendData.setBody(body);
            sendData.setSubject(attach);
        }

        sendData.setPayType(payTpe);
        // The cart value is sent as the trade number, and the price stays a string here, unlike
        // the double used for wallet recharge.
        sendData.setOutTradeNo(cart);
        sendData.setTotalAmount(orderPrice);

        Gson gson=new Gson();
        gson.toJson(sendData);

        // Payment uses RetrofitManager and a BaseMessage-wrapped reply, not the RetrofitManager2
        // client used by this class's other calls.
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .businessOrderPay(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<BusinessOrderPayResult>>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage<BusinessOrderPayResult> result) {
                        //支付宝
                        if (payTpe.equals("1")){
                            // For Alipay a null result produces no callback at all, so the view
                            // hears nothing in that case.
                            if (result.getResult()!=null){
                                mView.aliPayFinish(result.getResult().getOrderStr());
                            }
                        }
                        //微信
                        else if (payTpe.equals("2")){
                            // WeChat: turn type "0", the body as the purchased goods and the
                            // current formatted time are saved in ShareConfig, and then the whole
                            // BaseMessage is passed to the view.
                            ShareConfig.saveTurnType(mContext,"0");
                            ShareConfig.saveGood(mContext,body);
                            ShareConfig.savePayTime(mContext, Tools.stampToDate(""+System.currentTimeMillis()));
                            mView.wechatPrepayFinish(result);
                        }
                        //钱包
                        else if (payTpe.equals("3")){
                            // Wallet payment gets no data from the reply; any pay type other than
                            // "1", "2" or "3" gets no callback.
                            mView.walletPayFinish();
                        }
                    }
                }));

    }

    /**
     * Cancels payment for the given cart over RetrofitManager2; the reply is ignored and
     * cancelPayFinish fires whenever doThing runs.
     */
    @Override
    public void cancelPay(String cart) {
        compositeDisposable.add(RetrofitManager2.getInstance().getRetrofit().create(ApiService.class)
                .cancelPay(ShareConfig.getPhone(mContext),ShareConfig.getToken(mContext),cart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<BaseMessage>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage result) {
                        mView.cancelPayFinish();
                    }
                }));
    }
}
