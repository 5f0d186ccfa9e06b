/*
 * Base RxJava observer for API calls that return a BaseMessage. It branches on the result code, so
 * subclasses handle only success in doThing. Code 1000 goes to doThing. Codes 1005 and 1004 show a
 * toast, finish the open activities through AppManager and start LoginActivity. Any other code
 * only toasts the server message. Errors and completion both close the shared LoadingDialog.
 */
package com.renvoro.health.customer100.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.cn.alrelio.common.base.BaseView;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.LoadingDialog;

import io.reactivex.observers.DisposableObserver;

public abstract class MyDisposableObserver<T extends BaseMessage> extends DisposableObserver<T> {
    BaseView mView;
    private Context mContext;
    private String msg;
    private boolean showDialog = true;

    /**
     * The context must be an Activity because toasts are posted with runOnUiThread and
     * LoginActivity is started from it; any other context throws ClassCastException here.
     */
    public MyDisposableObserver(Context context, BaseView baseView) {
        super();
        mContext = context;
        mView = baseView;
        if (!(mContext instanceof Activity)) {
            throw new ClassCastException("mContext is no instanceof Activity");
        }
    }

    /**
     * This constructor leaves mView null.
     */
    public MyDisposableObserver(Context context, boolean showDialog) {
        super();
        mContext = context;
        this.showDialog = showDialog;
        if (!(mContext instanceof Activity)) {
            throw new ClassCastException("mContext is no instanceof Activity");
        }
    }

    @Override
    public void onNext(final T value) {
        if (value != null && value instanceof BaseMessage) {
            // Example: resultCode 1000 runs doThing. 1005 shows a fixed message saying the account
            // has logged in elsewhere, then redirects to login.
            if (value.getResultCode() == 1000) {
                doThing(value);
            } else if (value.getResultCode() == 1005) {
                //其他地方登陆，退出当前登陆
                (((Activity) mContext)).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUitl.show("您的账号已在其他地方登陆", 2000);
                    }
                });

                // The toast is posted before the activities are finished, so it is already queued
                // when the screens close.
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
                mContext.startActivity(intent);
            } else if (value.getResultCode() == 1004) {
                // For 1004 the toast is skipped when the server message is empty, but the redirect
                // to login still happens.
                if (!Tools.isEmpty(value.getResultMsg())) {
                    (((Activity) mContext)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUitl.show(value.getResultMsg(), 2000);
                        }
                    });
                }
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
                mContext.startActivity(intent);
            } else {
                // Other codes, for example 1001, only toast a non-empty message; doThing is not
                // called.
                if (!Tools.isEmpty(value.getResultMsg())) {
                    (((Activity) mContext)).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUitl.show(value.getResultMsg(), 2000);
                        }
                    });

                }
            }
        }
    }

    public abstract void doThing(T value);

    @Override
    public void onError(Throwable e) {
        // Errors are only logged and the dialog closed; no message reaches the user or mView.
        Log.d("httperror", "onError: " + e.getMessage());
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void onComplete() {
        LoadingDialog.cancelDialogForLoading();
    }
}
