/*
 * Signs the user with a family doctor or a general doctor, and loads the user's profile, reporting
 * each outcome to the view in mView. Both sign calls build a SignDoctorSend from the doctor id,
 * description, token and phone, and run it on the io scheduler with results observed on the main
 * thread. They read resultCode themselves: 1000 is success, 1005 sends the user back to the login
 * screen, and any other code goes to getFaildMsg. getUserInfo instead hands its reply to
 * MyDisposableObserver. Every subscription is added to the inherited compositeDisposable.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import android.app.Activity;
import android.content.Intent;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.home.bean.SignDoctorSend;
import com.renvoro.health.customer100.ui.home.contract.SignDoctorContract;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SignDoctorPresenter extends SignDoctorContract.Presenter {
    @Override
    public void signFamilyDoctor(String doctorid, String descr) {
        SignDoctorSend send=new SignDoctorSend();
        send.setDescr(descr);
        send.setDoctorId(doctorid);
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().
                create(ApiService.class).signFamilyDoctor(send).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<BaseMessage>() {
                    @Override
                    public void onNext(BaseMessage data) {
                        if(data!=null&&data instanceof BaseMessage) {
                            if (data.getResultCode() == 1000) {
                                // For code 1000, success requires a non-empty result, cast to
                                // String, and the view then gets resultMsg. An empty result sends
                                // the same resultMsg as a failure. A result that is not a String
                                // would throw ClassCastException at this cast.
                                if(!Tools.isEmpty((String)data.getResult())) {
                                    mView.signFamilyDoctorFinish(data.getResultMsg());
                                }else{
                                    mView.getFaildMsg(data.getResultMsg());
                                }
                            }else if(data.getResultCode()==1005){
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.show("您的账号已在其他地方登陆",2000);
                                    }
                                });
                                Intent intent=new Intent();
                                intent.setClass(mContext, LoginActivity.class);
                                // Every activity tracked by AppManager is finished first, and then
                                // LoginActivity is started from mContext.
                                AppManager.getAppManager().finishAllActivity();
                                mContext.startActivity(intent);
                            }else {
                                // Any other code with an empty message gives the view no callback
                                // at all.
                                if(!Tools.isEmpty(data.getResultMsg())){
                                    mView.getFaildMsg(data.getResultMsg());
                                }
                            }
                        }
                    }

                    // Network and parsing errors are reported to the view as a failure.
                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null, and that null is passed to the view
                        // as it is.
                        mView.getFaildMsg(e.getMessage());
                    }

                    // Nothing happens on completion, since all handling is in onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void signGeneralDoctor(String doctorid, String descr) {
        SignDoctorSend send=new SignDoctorSend();
        send.setDescr(descr);
        send.setDoctorId(doctorid);
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().
                create(ApiService.class).signGeneralDoctor(send).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableObserver<BaseMessage>() {
                    @Override
                    public void onNext(BaseMessage data) {
                        if(data!=null&&data instanceof BaseMessage) {
                            if (data.getResultCode() == 1000) {
                                if(!Tools.isEmpty(data.getResultMsg())) {
                                    mView.signGeneralDoctorFinish(data.getResultMsg());
                                }
                            }else if(data.getResultCode()==1005){
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.show("您的账号已在其他地方登陆",2000);
                                    }
                                });
                                Intent intent=new Intent();
                                intent.setClass(mContext, LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                                mContext.startActivity(intent);
                            } else {
                                if(!Tools.isEmpty(data.getResultMsg())) {
                                    mView.getFaildMsg(data.getResultMsg());
                                }
                            }
                        }
                    }

                    // As in signFamilyDoctor, network and parsing errors reach the view through
                    // getFaildMsg.
                    @Override
                    public void onError(Throwable e) {
                        mView.getFaildMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void getUserInfo() {
        UserInfoSend send=new UserInfoSend();

        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().
                create(ApiService.class).getUserInfo(send).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new MyDisposableObserver<BaseMessage<UserInfoResult>>(mContext,mView) {
                    @Override
                    public  void doThing(BaseMessage<UserInfoResult> data) {
                        mView.getUserInfoFinish(data.getResult());
                    }
                }));
    }
}
