/*
 * Loads and edits a user's health profile through ApiService, building the service from the shared
 * Retrofit instance on each call. Each request runs on the io scheduler and delivers on the main
 * thread. Both subscriptions go into the inherited compositeDisposable, and results reach the view
 * through the contract callbacks.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.ui.health.contract.UserHealthInfoContract;
import com.renvoro.health.customer100.ui.health.dto.EditHealthUserInfoSend;
import com.renvoro.health.customer100.ui.health.entity.UserHealthInfoEntity;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserHealthInfoPresenter extends UserHealthInfoContract.Presenter{
    @Override
    public void getUserHealthInfo(UserInfoSend send) {
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .getUserHealthInfo(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<UserHealthInfoEntity>>(mContext,mView) {

                    @Override
                    public void doThing(BaseMessage<UserHealthInfoEntity> value) {
                        // Only the result payload reaches the view; the result code and wrapper
                        // stop here.
                        mView.returnUserHealthInfo(value.getResult());
                    }
                }));
    }

    @Override
    public void editHealthInfo(EditHealthUserInfoSend send) {
        Gson gson = new Gson();
        gson.toJson(send);
        compositeDisposable.add(
                RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .editHealthInfo(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // Unlike getUserHealthInfo, the whole BaseMessage is passed on, so any
                        // check of its result code is left to the view.
                        mView.returnEditHealthInfo(value);
                    }
                })
        );
    }
}
