/*
 * Pays for a doctor signing by WeChat, Alipay or wallet, sending the caller's prebuilt request
 * bean through RetrofitManager on the IO scheduler and reporting to mView on the main thread. The
 * request beans arrive ready-made, so no stored credentials are added here. Each subscription
 * joins compositeDisposable.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.AliPayResult;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorAliPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWalletPaySend;
import com.renvoro.health.customer100.ui.device.bean.SignDoctorWeChatPaySend;
import com.renvoro.health.customer100.ui.device.bean.WalletResult;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.device.contract.SignDoctorPayContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignDoctorPayPresenter extends SignDoctorPayContract.Presenter {

    @Override
    public void signDoctorWechatPrepay(SignDoctorWeChatPaySend signDoctorWechatPaySend) {
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .signDoctorWeChatPay(signDoctorWechatPaySend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<WeChatPreResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<WeChatPreResult> value) {
                        // Turn type "1" is stored before the view is notified, where
                        // PayDepositPresenter's WeChat prepay stores "0". No goods name or pay
                        // time is saved on this path.
                        ShareConfig.saveTurnType(mContext, "1");
                        mView.returnSignDoctorWeChatPay(value);
                    }
                }));
    }

    @Override
    public void signDoctorAliPay(SignDoctorAliPaySend signDoctorAliPaySend) {
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .signDoctorAilPay(signDoctorAliPaySend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<AliPayResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<AliPayResult> value) {
                        // Only the order string from the result is handed over, not the
                        // BaseMessage around it.
                        mView.returnSignDoctorAliPay(value.getResult().getOrderStr());
                    }
                }));
    }

    /**
     * A plain DisposableObserver is used, so the result code is checked in onNext. "1000" passes
     * the whole WalletResult to returnSignDoctorWalletPay, and any other code sends the result
     * message text to returnErrorMsg.
     */
    @Override
    public void signDoctorWalletPay(SignDoctorWalletPaySend signDoctorWalletPaySend) {
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .signDoctorWalletPay(signDoctorWalletPaySend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WalletResult>() {
                    @Override
                    public void onNext(WalletResult value) {
                        if (value.getResultCode().equals("1000")) {
                            mView.returnSignDoctorWalletPay(value);
                        } else {
                            mView.returnErrorMsg(value.getResult().getResultMsg().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This falls back to e.toString() when the Throwable has no message, so
                        // returnErrorMsg always receives non-null text.
                        mView.returnErrorMsg(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    // Completion needs no action, because onNext already routed both outcomes to
                    // the view.
                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
