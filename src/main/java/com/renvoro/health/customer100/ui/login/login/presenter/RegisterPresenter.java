/*
 * Runs registration and its SMS code request against the server. Each method sends its request
 * through the ApiService from RetrofitManager on an io thread and reads the reply on the main
 * thread in a MyDisposableObserver. A result code of 1000 is treated as success and any other code
 * as failure, with resultMsg passed to the matching view callback. Both subscriptions are added to
 * the inherited compositeDisposable. The code request and the registration are independent calls
 * here, so the view decides their order.
 */
package com.renvoro.health.customer100.ui.login.login.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.ui.login.login.bean.send.RegisterSend;
import com.renvoro.health.customer100.ui.login.login.bean.send.VerifyCodeSend;
import com.renvoro.health.customer100.ui.login.login.constants.VerificationCodeConstants;
import com.renvoro.health.customer100.ui.login.login.contract.RegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册逻辑层
 *
 */
public class RegisterPresenter extends RegisterContract.Presenter {


    /**
     * 注册
     *
     * @param registerSend
     */
    @Override
    public void register(RegisterSend registerSend) {

        // This overwrites any type the caller set with VerificationCodeConstants.Register, which
        // is 1, and changes the passed object itself before it is sent.
        registerSend.setType(VerificationCodeConstants.Register);
        compositeDisposable.add(RetrofitManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .register(registerSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage baseMeddage) {
                        // A null reply is dropped with no callback. Code 1000 goes to getRegister
                        // and any other code goes to getFaileRegister, each with resultMsg.
                        if (baseMeddage != null) {
                            if (baseMeddage.getResultCode() == 1000) {
                                mView.getRegister(baseMeddage.getResultMsg());
                            } else {
                                mView.getFaileRegister(baseMeddage.getResultMsg());
                            }
                        }
                    }
                }));
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    @Override
    public void getSMSCode(String phone) {

        VerifyCodeSend verifyCodeSend = new VerifyCodeSend();
        verifyCodeSend.setMobile(phone);
        // "1" is the string form of VerificationCodeConstants.Register and marks this as a
        // registration code; the forgot-password flow sends "2".
        verifyCodeSend.setType("1");
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .verifyCode(verifyCodeSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage baseMessage) {

                        // Unlike ForgetPwdPresenter.getCode, this checks the reply. Code 1000
                        // passes resultMsg to getSMSCode, other codes go to getFaildMsg, and null
                        // reaches neither.
                        if (baseMessage != null) {
                            if (baseMessage.getResultCode() == 1000) {
                                mView.getSMSCode(baseMessage.getResultMsg());
                            } else {
                                mView.getFaildMsg(baseMessage.getResultMsg());
                            }
                        }
                    }
                }));

    }

}
