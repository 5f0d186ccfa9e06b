/*
 * Submits a nickname change for the logged-in user and reports success or failure to the view
 * according to the server's result code. The request carries the phone and token from ShareConfig,
 * runs on the io scheduler, is observed on the main thread and is tracked in compositeDisposable.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.ChangeNickNameSend;
import com.renvoro.health.customer100.ui.mine.contract.ChangeNickNameContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeNickNamePresenter extends ChangeNickNameContract.Presenter {
    @Override
    public void changeNickName(String nickName) {
        ChangeNickNameSend sendData=new ChangeNickNameSend();
        sendData.setMobile(ShareConfig.getPhone(mContext));
        sendData.setToken(ShareConfig.getToken(mContext));
        sendData.setNickName(nickName);
        // The type field is fixed at "1" for every nickname request; callers cannot choose it.
        sendData.setType("1");

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .changeNickName(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext,mView) {
                    @Override
                    public void doThing(BaseMessage result) {
                        // A reply that reaches doThing is split by result code: only 1000 goes to
                        // changeNickNameFinish, and any other code sends the server's message to
                        // getFaildMsg instead.
                        if (result.getResultCode()==1000){
                            mView.changeNickNameFinish(result.getResultMsg());
                        }else {
                            mView.getFaildMsg(result.getResultMsg());
                        }
                    }
                }));
    }
}
