/*
 * Sends a password change for the logged-in user and routes the server's reply to a success or
 * failure callback on the view. The request uses the phone and token stored in ShareConfig, runs
 * on the io scheduler with the reply observed on the main thread, and is kept in
 * compositeDisposable.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.common.MD5;
import com.renvoro.health.customer100.ui.mine.bean.ChangePasswordSend;
import com.renvoro.health.customer100.ui.mine.contract.ChangePasswordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter extends ChangePasswordContract.Presenter {
    @Override
    public void changePassword(String newPwd, String oldPwd) {
        ChangePasswordSend sendData=new ChangePasswordSend();
        sendData.setMobile(ShareConfig.getPhone(mContext));
        sendData.setToken(ShareConfig.getToken(mContext));
        // Both the new and the old password pass through MD5.MD5 before being set, so the typed
        // text itself is never placed on the request bean.
        sendData.setNewPwd(MD5.MD5(newPwd));
        sendData.setOldPwd(MD5.MD5(oldPwd));

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .changePasswrod(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext,mView){
                    @Override
                    public void doThing(BaseMessage result) {
                        // Result code 1000 is the only value treated as success; every other code,
                        // with its message, goes to getFaildMsg.
                        if (result.getResultCode()==1000){
                            mView.changePasswordFinish(result.getResultMsg());
                        }else {
                            mView.getFaildMsg(result.getResultMsg());
                        }
                    }
                }));
    }
}
