/*
 * Fetches the wallet entries for the user whose mobile number and token are stored in ShareConfig,
 * and hands the list to the view. A new request bean is built on each call. The request runs on
 * the IO scheduler and the reply is observed on the main thread. Its subscription goes into
 * compositeDisposable with the presenter's other requests.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.bean.WalletDetailResult;
import com.renvoro.health.customer100.ui.mine.contract.TradingRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TradingRecordPresenter extends TradingRecordContract.Presenter {
    @Override
    public void getWalletDetail() {
        UserInfoSend sendBean = new UserInfoSend();
        sendBean.setMobile(ShareConfig.getPhone(mContext));
        sendBean.setToken(ShareConfig.getToken(mContext));
        Disposable d = RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .getWalletDetail(sendBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<WalletDetailResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<WalletDetailResult>> value) {
                        // The list is passed on as it arrives, with no result code or null check
                        // here, so an empty or null list reaches getWalletDetailFinish unchanged.
                        mView.getWalletDetailFinish(value.getResult());
                    }
                });
        compositeDisposable.add(d);
    }
}
