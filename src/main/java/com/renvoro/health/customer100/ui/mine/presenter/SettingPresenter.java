/*
 * Reads and changes information-visibility settings through ApiService, using request beans that
 * the caller builds and fills. Each call creates the service from the shared Retrofit instance and
 * sends the request on the IO scheduler. The reply comes back on the Android main thread, where a
 * MyDisposableObserver1 subclass passes it to mView, and each subscription is stored in
 * compositeDisposable. Neither method keeps any state between calls.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.ui.mine.bean.GetInformationVisibleData;
import com.renvoro.health.customer100.ui.mine.bean.SetInformationVisibleSend;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.contract.SettingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void getInformationVisible( UserInfoSend bean) {
        Disposable d=RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .getInformationVisible(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<BaseMessage<List<GetInformationVisibleData>>>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage<List<GetInformationVisibleData>> value) {
                        // A null message skips the view call. A non-null message with a null
                        // result still passes null on to getInformationVisibleMsg.
                        if(value != null) {
                            mView.getInformationVisibleMsg(value.getResult());
                        }
                    }
                });
        // Keeping the Disposable in compositeDisposable groups this request with the presenter's
        // other subscriptions.
        compositeDisposable.add(d);
    }

    @Override
    public void setInformationVisible(SetInformationVisibleSend bean) {
        Disposable d= RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .setInformationVisible(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<BaseMessage>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // The result is not checked before it is turned into text with
                        // String.valueOf, so a null result arrives at the view as the string
                        // "null".
                        mView.returnInformationVisible(String.valueOf(value.getResult()));
                    }
                });
        compositeDisposable.add(d);

    }
}
