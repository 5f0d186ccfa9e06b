/*
 * Loads the home screen data: the classify list and, for the current user, the followed and signed
 * doctor lists. The doctor calls build an AttentionDoctorSend from the stored phone and token, the
 * caller's position and PageConstants.PageCountHunderd as the page size. All three calls run on an
 * IO thread and deliver on the main thread, and each subscription is held in compositeDisposable.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.PageConstants;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.home.bean.AttentionDoctorSend;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.renvoro.health.customer100.ui.home.contract.HomeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {

    /**
     * The endpoint call takes no arguments, so no token or phone is built for this request.
     */
    @Override
    public void getClassifyList() {
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getClassifyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<ClassifyListResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<ClassifyListResult>> value) {
                        // The view receives the list as delivered, null included.
                        mView.getClassifyListFinish(value.getResult());
                    }
                })
        );
    }

    @Override
    public void getAttentionDoctorList(int position) {
        AttentionDoctorSend send = new AttentionDoctorSend();
        // This uses the larger page constant, while MyDoctorsPresenter uses
        // PageConstants.PageCount for the same endpoint.
        send.setCount(PageConstants.PageCountHunderd);
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));
        send.setPosition(position);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getAttentionDoctorList(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<MyDoctorsResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<MyDoctorsResult>> value) {
                        mView.getDoctorAttentListFinish(value.getResult());
                    }
                })
        );
    }

    @Override
    public void getSignedDoctorList(int position) {
        AttentionDoctorSend send = new AttentionDoctorSend();
        send.setCount(PageConstants.PageCountHunderd);
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setToken(ShareConfig.getToken(mContext));
        send.setPosition(position);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getSignedDoctorList(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<MyDoctorsResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<MyDoctorsResult>> value) {
                        // Of the callbacks here, only this one checks the message for null. The
                        // result inside may still be null when it is handed to the view.
                        if (value != null) mView.getDoctorSignListFinish(value.getResult());
                    }
                })
        );
    }
}
