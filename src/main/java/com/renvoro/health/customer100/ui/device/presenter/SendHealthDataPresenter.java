/*
 * Uploads health readings of three kinds to the same sendHealthData endpoint, each as its own
 * request bean, and tells the view through one shared callback when any of them succeeds. Requests
 * run on the IO scheduler, results come back on the main thread, and each subscription joins
 * compositeDisposable.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.bean.SendHealthDataOne;
import com.renvoro.health.customer100.bean.SendHealthDataSeventh;
import com.renvoro.health.customer100.bean.SendHealthDataThird;
import com.renvoro.health.customer100.ui.device.contract.SendHealthDataContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SendHealthDataPresenter extends SendHealthDataContract.Presenter {

    /**
     * The bean is sent as the caller built it; no credentials from ShareConfig are added in this
     * class.
     */
    @Override
    public void sendHealthDataWorkTypeOne(SendHealthDataOne sendHealthDataOne) {
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .sendHealthData(sendHealthDataOne)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<BaseMessage>(mContext, mView) {
                    // BaseMessage is used as a raw type and its content is never read, so only the
                    // fact of success reaches the view.
                    @Override
                    public void doThing(BaseMessage value) {
                        mView.sendHealthDataFinish();
                    }
                }));

    }

    @Override
    public void sendHealthDataWorkTypeThird(SendHealthDataThird sendHealthDataThird) {
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .sendHealthData(sendHealthDataThird)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        mView.sendHealthDataFinish();
                    }
                }));
    }

    /**
     * This variant reads the mApiService field of RetrofitManager instead of creating ApiService
     * from getRetrofit(). The request and the callback are otherwise the same as in the other two
     * methods.
     */
    @Override
    public void sendHealthDataWorkTypeSeventh(SendHealthDataSeventh sendHealthDataSeventh) {
        compositeDisposable.add(RetrofitManager.getInstance()
                .mApiService
                .sendHealthData(sendHealthDataSeventh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        mView.sendHealthDataFinish();
                    }
                }));

    }
}
