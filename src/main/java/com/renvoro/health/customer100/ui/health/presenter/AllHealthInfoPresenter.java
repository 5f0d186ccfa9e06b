/*
 * Requests every health record matching the caller's query and hands the decoded list to the view.
 * The request runs on the RxJava io scheduler, the reply is handled on the Android main thread,
 * and the subscription is registered in compositeDisposable with the presenter's other requests.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.ui.health.contract.AllHealthInfoContract;
import com.renvoro.health.customer100.ui.health.dto.AllHealthInfoSend;
import com.renvoro.health.customer100.ui.health.entity.AllHealthInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllHealthInfoPresenter extends AllHealthInfoContract.Presenter {
    @Override
    public void getAllHealthInfo(AllHealthInfoSend send) {

        // A new ApiService is created from the shared Retrofit instance on every call, and send is
        // passed through unchanged, so the caller must fill in every request field.
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .getAllHealthInfo(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<AllHealthInfoEntity>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<AllHealthInfoEntity>> t) {
                        mView.returnAllHealthInfo(t.getResult());
                    }
                }));
    }
}
