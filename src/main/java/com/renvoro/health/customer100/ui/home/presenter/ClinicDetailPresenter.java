/*
 * Requests one clinic's details and hands a non-null result to the view. clinicDetail builds a
 * request from the stored token and phone, the clinic id and the standard page count. It runs the
 * call on an IO thread and delivers the response on the main thread.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.PageConstants;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.home.bean.ClinicDetailResult;
import com.renvoro.health.customer100.ui.home.bean.ClinicDetailSend;
import com.renvoro.health.customer100.ui.home.contract.ClinicDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClinicDetailPresenter extends ClinicDetailContract.Presenter {

    @Override
    public void clinicDetail(String clinicId) {
        ClinicDetailSend send = new ClinicDetailSend();
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setClinicId(clinicId);

        send.setCount(PageConstants.PageCount);

        // Adding the subscription to compositeDisposable ties it to the presenter's shared set, so
        // disposing that set stops delivery if the response has not yet arrived.
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getClinicDetail(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<ClinicDetailResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<ClinicDetailResult> value) {
                        // A response without a result is dropped, so the view gets no callback in
                        // that case.
                        if (value.getResult() != null) mView.clinicDetailFinish(value.getResult());
                    }
                })
        );
    }
}
