/*
 * Fetches one doctor's profile and sends follow requests, and reports each response to the view on
 * the main thread. Both methods follow the same pattern: they build or take a request body, call
 * the API service on an IO thread, observe on the main thread and register the subscription in
 * compositeDisposable. Results reach the view through doctorInfoFinish and attentionDoctorFinish.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.home.bean.DoctorAttentionSend;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoSend;
import com.renvoro.health.customer100.ui.home.contract.DoctorInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoctorInfoPresenter extends DoctorInfoContract.Presenter {

    @Override
    public void doctorInfoInfo(String doctorId) {
        // The request body carries the stored token and phone number together with the doctor id.
        DoctorInfoSend send = new DoctorInfoSend();
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setDoctorId(doctorId);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getDoctorInfo(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<DoctorInfoResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<DoctorInfoResult> value) {
                        // The result is passed on even when it is null, so doctorInfoFinish must
                        // accept null.
                        mView.doctorInfoFinish(value.getResult());
                    }
                })
        );
    }

    @Override
    public void attentionDoctor(DoctorAttentionSend send) {
        // The caller builds the whole request body; no stored token or phone is added here.
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).attentionDoctor(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // The whole message is forwarded rather than its result, because the
                        // response is declared as a raw BaseMessage.
                        mView.attentionDoctorFinish(value);
                    }
                })
        );
    }
}
