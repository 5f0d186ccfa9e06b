/*
 * Minimal RxJava observer: every value, null included, goes straight to doThing, with no
 * result-code check and no catching. Errors and completion close the LoadingDialog. Errors also
 * send the exception message to the view when one was given.
 */
package com.renvoro.health.customer100.api;

import android.app.Activity;
import android.content.Context;

import com.cn.alrelio.common.base.BaseView;
import com.cn.alrelio.common.commonwidget.LoadingDialog;
import com.cn.alrelio.common.commonwidget.dialog.CommonDialog;

import io.reactivex.observers.DisposableObserver;

public abstract class MyDisposableObserver2<T> extends DisposableObserver<T> {
    BaseView mView;
    private Context mContext;
    private String msg;
    private boolean showDialog = true;


    /**
     * Requires an Activity context; any other context throws ClassCastException.
     */
    public MyDisposableObserver2(Context context, BaseView baseView) {
        super();
        mContext = context;
        mView = baseView;
        if (!(mContext instanceof Activity)) {
            throw new ClassCastException("mContext is no instanceof Activity");
        }
    }

    /**
     * Leaves mView null, so onError reports to no view.
     */
    public MyDisposableObserver2(Context context, boolean showDialog) {
        super();
        mContext = context;
        if (!(mContext instanceof Activity)) {
            throw new ClassCastException("mContext is no instanceof Activity");
        }
    }


    @Override
    public void onNext(T value) {
        // Exceptions thrown by doThing are not caught here.
        doThing(value);
    }

    public abstract void doThing(T value);

    @Override
    public void onError(Throwable e) {
        LoadingDialog.cancelDialogForLoading();
        CommonDialog mCommonDialog = new CommonDialog(mContext);
        if (mView != null) {
            mView.getFaildMsg(e.getMessage());
        }
    }


    @Override
    public void onComplete() {
        LoadingDialog.cancelDialogForLoading();
    }
}
