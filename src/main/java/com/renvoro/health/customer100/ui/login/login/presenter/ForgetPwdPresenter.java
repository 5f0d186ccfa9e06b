/*
 * Runs the two network calls behind the forgot-password screen. Each method builds a request,
 * sends it through the ApiService from RetrofitManager on an io thread, and handles the reply on
 * the main thread inside a MyDisposableObserver built from the inherited mContext and mView. Each
 * subscription is added to the inherited compositeDisposable. The code request hands the reply
 * straight to the view, while the password reset checks its result code first.
 */
package com.renvoro.health.customer100.ui.login.login.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.ui.login.login.bean.send.ForgetPwdSend;
import com.renvoro.health.customer100.ui.login.login.bean.send.VerifyCodeSend;
import com.renvoro.health.customer100.ui.login.login.contract.ForgetPwdContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {
    /**
     * 忘记密码获取验证码
     *
     * @param userAccount
     */
    @Override
    public void getCode(String userAccount) {

        VerifyCodeSend verifyCodeSend = new VerifyCodeSend();
        verifyCodeSend.setMobile(userAccount);
        // "2" marks a forgot-password code. It is the same value as
        // VerificationCodeConstants.ForgetPassword, but it is sent as a string.
        verifyCodeSend.setType("2");
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .verifyCode(verifyCodeSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // Every reply reaches the view here without a result-code check, so
                        // returnCode must inspect success itself.
                        mView.returnCode(value);
                    }
                }));
    }

    /**
     * 忘记密码
     *
     * @param forgetPwdSend
     */
    @Override
    public void forgetPwd(ForgetPwdSend forgetPwdSend) {

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .forgetPwd(forgetPwdSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {

                        // A null reply produces no view callback at all.
                        if (value != null) {
                            // 1000 is the success code. Any other code shows the server's
                            // resultMsg through the view's getFaildMsg.
                            if (value.getResultCode() == 1000) {
                                mView.returnforgetPwdMsg(value);
                            } else {
                                mView.getFaildMsg(value.getResultMsg());

                            }
                        }
                    }
                }));
    }
}
