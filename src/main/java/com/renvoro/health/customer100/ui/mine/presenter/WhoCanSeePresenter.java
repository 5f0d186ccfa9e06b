/*
 * Sends a state and a work type through the setRecordPermission endpoint, and reads the current
 * state back through getRecordPermission. Both requests carry the mobile number and token from
 * ShareConfig. Each runs on the IO scheduler and reports to mView on the main thread, and its
 * subscription joins compositeDisposable. The two calls are independent, so reading the state does
 * not depend on having written it first.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.GetRecordPermissionResult;
import com.renvoro.health.customer100.ui.mine.bean.SetRecordPermissionSend;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.contract.WhoCanSeeContract;
import com.cn.alrelio.common.commonutils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WhoCanSeePresenter extends WhoCanSeeContract.Presenter {
    @Override
    public void whoCanSee(String state, String workType) {
        SetRecordPermissionSend setRecordPermissionSend = new SetRecordPermissionSend();
        setRecordPermissionSend.setMobile(ShareConfig.getPhone(mContext));
        setRecordPermissionSend.setToken(ShareConfig.getToken(mContext));
        setRecordPermissionSend.setState(state);
        setRecordPermissionSend.setWorkType(workType);
        Disposable d = RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .setRecordPermission(setRecordPermissionSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new MyDisposableObserver<BaseMessage>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage value) {
                                // The view gets the server's message text, not the stored state,
                                // and no result code is checked here before the callback.
                                mView.whoCanSeeFinish((value.getResultMsg()));
                            }
                        }
                );
        compositeDisposable.add(d);
    }

    @Override
    public void getRecordPermission() {
        UserInfoSend sendBean = new UserInfoSend();
        sendBean.setMobile(ShareConfig.getPhone(mContext));
        sendBean.setToken(ShareConfig.getToken(mContext));
        Disposable d = RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .getRecordPermission(sendBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<GetRecordPermissionResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<GetRecordPermissionResult> value) {
                        // A null result or an empty state, as judged by Tools.isEmpty, is dropped
                        // without any view call. Only a non-empty state string reaches
                        // getRecordPermissionFinish.
                        if (value.getResult() != null && !Tools.isEmpty(value.getResult().getState())) {
                            mView.getRecordPermissionFinish(value.getResult().getState());
                        }
                    }
                });
        compositeDisposable.add(d);
    }

}
