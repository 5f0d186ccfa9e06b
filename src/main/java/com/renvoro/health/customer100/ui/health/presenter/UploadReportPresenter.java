/*
 * Uploads one ElectronicFileSend as an electronic report and reports the outcome to the view. The
 * request runs on the io scheduler and its observer on the main thread, so the loading dialog and
 * view calls happen on the UI thread. The subscription is kept in the inherited
 * compositeDisposable.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import android.app.Activity;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManagerFile;
import com.renvoro.health.customer100.ui.health.contract.file.UploadReportContract;
import com.renvoro.health.customer100.ui.health.dto.ElectronicFileSend;
import com.cn.alrelio.common.commonwidget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UploadReportPresenter extends UploadReportContract.Presenter {
    @Override
    public void uploadReport(ElectronicFileSend send) {
        // The send object is split into a map of form values and a file part, passed to
        // saveElectronicFile as two separate arguments.
        compositeDisposable.add(RetrofitManagerFile.getInstance().mApiService
                .saveElectronicFile(send.transform2Map(), send.transform2File())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        //显示progressbar
                        LoadingDialog.showDialogForLoading((Activity) mContext, true);
                    }

                    @Override
                    public void onNext(BaseMessage value) {
                        // Each ending path (onNext, onError, onComplete) closes the dialog before
                        // handing off to the base observer, so the dialog goes away whether the
                        // upload succeeds or fails.
                        LoadingDialog.cancelDialogForLoading(); //进度框关闭
                        super .onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading(); //进度框关闭
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.cancelDialogForLoading(); //进度框关闭
                        super.onComplete();
                    }

                    @Override
                    public void doThing(BaseMessage value) {
                        // A result code of 1000 counts as success: the view shows the success text
                        // and closes its screen. Any other code shows the whole message as text
                        // and leaves the screen open.
                        if(value.getResultCode() == 1000) {
                            mView.showMsg("上传成功！");
                            mView.finishActivity();
                        } else {
                            mView.showMsg(value.toString());
                        }
                    }
                }));

    }
}
