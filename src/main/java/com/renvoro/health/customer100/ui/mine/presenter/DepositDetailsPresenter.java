/*
 * Fetches the user's deposit records as a list and hands it to the view unchanged. The request
 * carries only the phone and token from ShareConfig, runs on the io scheduler, is observed on the
 * main thread and is registered in compositeDisposable.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.DepositDetailsData;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.contract.DepositDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DepositDetailsPresenter extends DepositDetailsContract.Presenter {
    @Override
    public void getDepositDetail() {
        // UserInfoSend is reused because this query needs no fields beyond phone and token.
        UserInfoSend userInfoSend = new UserInfoSend();
        userInfoSend.setMobile(ShareConfig.getPhone(mContext));
        userInfoSend.setToken(ShareConfig.getToken(mContext));

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .getDepositDetail(userInfoSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<DepositDetailsData>>>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage<List<DepositDetailsData>> result) {
                        // The list is passed through as returned, so an empty or null result
                        // reaches getDepositDetailFinish as is.
                        mView.getDepositDetailFinish(result.getResult());
                    }
                }));
    }
}
