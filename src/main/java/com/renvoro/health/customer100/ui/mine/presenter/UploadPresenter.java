/*
 * Sends profile changes for the user identified by the mobile number and token read from
 * ShareConfig through mContext. upload posts one file as a multipart form. updateBirthday and
 * updateGender each post a ChangeNickNameSend to the changeNickName endpoint with a single field
 * set. Every reply is observed on the main thread. Result code 1000 leads to the matching view
 * callback, and any other code passes the server's message to getFaildMsg.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.ChangeNickNameSend;
import com.renvoro.health.customer100.ui.mine.contract.UploadContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends UploadContract.Presenter {
    @Override
    public void upload(File filePath) {
        List<String> resultPath = new ArrayList<>();
        List<File> fList = new ArrayList<>();
        fList.add(filePath);
        for (File file : fList) {
        }
        // The body is built by hand instead of through a bean. mobile and token go as plain form
        // fields, and the part named headFile carries the file's content under the file's own
        // name.
        RequestBody requestBody = new MultipartBody.Builder()
                .addFormDataPart("mobile", ShareConfig.getPhone(mContext))
                .addFormDataPart("token", ShareConfig.getToken(mContext))
                .addFormDataPart("headFile", filePath.getName(), RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), filePath))
                .build();
        Disposable d = RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .upload(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        // With code 1000 but a null result, neither uploadFinish nor getFaildMsg
                        // is called, so the view hears nothing back.
                        if (value.getResultCode() == 1000) {
                            if (value.getResult() != null) {
                                mView.uploadFinish(value);
                            }
                        } else {
                            mView.getFaildMsg(value.getResultMsg());
                        }
                    }
                });
        // The subscription is stored so it can be disposed with the presenter's other requests.
        compositeDisposable.add(d);
    }

    @Override
    public void updateBirthday(String birthday) {
        ChangeNickNameSend sendBean = new ChangeNickNameSend();
        sendBean.setMobile(ShareConfig.getPhone(mContext));
        sendBean.setToken(ShareConfig.getToken(mContext));
        // Only the birthday is set, so this request differs from the one built in updateGender
        // only in this field. The same endpoint serves both.
        sendBean.setBirthday(birthday);
        Disposable d = RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .changeNickName(sendBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        if (value.getResultCode() == 1000) {
                            // The whole BaseMessage goes to the view, not just its result.
                            mView.returnBirthdayMsg((value));
                        } else {
                            mView.getFaildMsg(value.getResultMsg());
                        }
                    }
                });
        compositeDisposable.add(d);
    }

    @Override
    public void updateGender(String gender) {
        ChangeNickNameSend sendBean = new ChangeNickNameSend();
        sendBean.setMobile(ShareConfig.getPhone(mContext));
        sendBean.setToken(ShareConfig.getToken(mContext));
        // Only sex is set here. The gender string is sent exactly as given.
        sendBean.setSex(gender);
        Disposable d = RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .changeNickName(sendBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage value) {
                        if (value.getResultCode() == 1000) {
                            // As in updateBirthday, the full message is handed over for code 1000.
                            mView.returnGenderMsg(value);
                        } else {
                            mView.getFaildMsg(value.getResultMsg());
                        }
                    }
                });
        compositeDisposable.add(d);
    }
}
