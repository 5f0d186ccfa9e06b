/*
 * Pages through the user's followed doctors and signed doctors with the standard page size. Both
 * methods build the same AttentionDoctorSend from the stored phone and token and the caller's
 * position. They run the call on an IO thread and hand the list to the view on the main thread.
 * Both report through the same getDoctorListFinish callback, so the view must track which call it
 * made to know which list arrived.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.PageConstants;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.home.bean.AttentionDoctorSend;
import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.renvoro.health.customer100.ui.home.contract.MyDoctorsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyDoctorsPresenter extends MyDoctorsContract.Presenter {

    @Override
    public void getAttentionDoctorList(int position) {
        AttentionDoctorSend send = new AttentionDoctorSend();
        // PageConstants.PageCount sets the page size here, while HomePresenter asks for
        // PageCountHunderd from the same endpoint.
        send.setCount(PageConstants.PageCount);
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));
        send.setPosition(position);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getAttentionDoctorList(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<MyDoctorsResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<MyDoctorsResult>> value) {
                        mView.getDoctorListFinish(value.getResult());
                    }
                })
        );
    }

    @Override
    public void getSignedDoctorList(int position) {
        AttentionDoctorSend send = new AttentionDoctorSend();
        send.setCount(PageConstants.PageCount);
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));
        send.setPosition(position);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getSignedDoctorList(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<MyDoctorsResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<MyDoctorsResult>> value) {
                        // Only this callback checks the message for null; the result inside is
                        // still passed on even when it is null.
                        if (value != null)  mView.getDoctorListFinish(value.getResult());
                    }
                })
        );
    }
}
