/*
 * Loads the logged-in user's profile and submits real-name verification through ApiService. A
 * fetched profile is cached with LoginManager, and any non-empty name and nickname are copied into
 * ShareConfig before the view is told. Verification sends the entered name and identity and
 * returns only the reason text to the view. Both requests run on the io scheduler, are observed on
 * the main thread and are held in compositeDisposable.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.login.login.LoginManager;
import com.renvoro.health.customer100.ui.mine.bean.AuthResult;
import com.renvoro.health.customer100.ui.mine.bean.AuthSend;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.contract.MineContract;
import com.cn.alrelio.common.commonutils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void getUserInfo() {
        UserInfoSend sendData = new UserInfoSend();
        sendData.setToken(ShareConfig.getToken(mContext));
        sendData.setMobile(ShareConfig.getPhone(mContext));

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .getUserInfo(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<UserInfoResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<UserInfoResult> result) {
                        // The whole profile is cached with LoginManager before any ShareConfig
                        // writes or the view callback.
                        LoginManager.getInstance().saveUserInfo(result.getResult());
                        //保存真实姓名
                        if (!Tools.isEmpty(result.getResult().getName())){
                            // The name is only saved when Tools.isEmpty reports it non-empty, so
                            // an empty name from the server leaves whatever was saved earlier in
                            // ShareConfig.
                            ShareConfig.saveName(mContext, result.getResult().getName());
                        }
                        // Nickname follows the same rule: an empty value does not replace the
                        // stored one.
                        if (!Tools.isEmpty(result.getResult().getNickName())){
                            ShareConfig.saveNickName(mContext, result.getResult().getNickName());
                        }
                        mView.getUserInfoFinish(result.getResult());
                    }
                }));
    }

    /**
     * Sends the entered real name and identity along with the stored phone and token.
     */
    @Override
    public void authUser(String name, String iden) {
        AuthSend authSend = new AuthSend();
        authSend.setMobile(ShareConfig.getPhone(mContext));
        authSend.setToken(ShareConfig.getToken(mContext));
        authSend.setName(name);
        authSend.setIdentity(iden);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .authUser(authSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<AuthResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<AuthResult> result) {
                        // Of the AuthResult, only getReason is forwarded, so the view gets a text
                        // reason rather than the full result.
                        mView.authUserFinish(result.getResult().getReason());
                    }
                }));
    }
}
