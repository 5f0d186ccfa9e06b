/*
 * Generic RxJava observer that passes each non-null value to doThing and turns failures into a
 * message for the BaseView. Exceptions thrown by doThing are routed into onError. For a Retrofit
 * HttpException it reads the error body, parses it into ErrorMessage with Gson and reports that
 * message. If that fails, it reports the exception's own message.
 */
package com.renvoro.health.customer100.api;

import android.app.Activity;
import android.content.Context;

import com.cn.alrelio.common.base.BaseView;
import com.cn.alrelio.common.commonutils.LogUtils;
import com.cn.alrelio.common.commonwidget.LoadingDialog;
import com.cn.alrelio.common.commonwidget.dialog.CommonDialog;
import com.google.gson.Gson;

import io.reactivex.observers.DisposableObserver;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class MyDisposableObserver1<T>  extends DisposableObserver<T> {
    BaseView mView;
    private Context mContext;
    private String msg;
    private boolean showDialog = true;

    /**
     * Unlike the other constructors, this one accepts any Context and leaves mView null, so errors
     * reach no view.
     */
    public MyDisposableObserver1(Context context) {
        super();
        mContext = context;
    }

    public MyDisposableObserver1(Context context, BaseView baseView) {
        super();
        mContext = context;
        mView = baseView;
        if (!(mContext instanceof Activity)) {
            throw new ClassCastException("mContext is no instanceof Activity");
        }
    }

    public MyDisposableObserver1(Context context, boolean showDialog) {
        super();
        mContext = context;
        if (!(mContext instanceof Activity)) {
            throw new ClassCastException("mContext is no instanceof Activity");
        }
    }

    @Override
    public void onNext(T value) {
        if (value != null) {
            try{
                // If doThing throws, the exception is handled like a network error instead of
                // being passed on to RxJava.
                doThing(value);
            }catch(Exception e){
                onError(e);

            }

        }
    }

    public abstract void doThing(T value);

    @Override
    public void onError(Throwable e) {
        LoadingDialog.cancelDialogForLoading();
        CommonDialog mCommonDialog = new CommonDialog(mContext);

        if (!(e instanceof HttpException)) {
            if (mView != null) {
                mView.getFaildMsg(e.getMessage());
            }
        } else {
            try {
                // OkHttp's string() consumes the error body, so it can be read only once per
                // response.
                String string = ((HttpException) e).response().errorBody().string();
                Gson gson = new Gson();
                ErrorMessage errorMessage = gson.fromJson(string, ErrorMessage.class);

                // Code and body are joined with no separator, so code 401 with body abc is logged
                // as 401abc.
                LogUtils.logd("HTTP_ERROR", ((HttpException) e).code() + string);

                mView.getFaildMsg(errorMessage.getMessage());
            } catch (Exception e1) {
                if (mView != null) {
                    mView.getFaildMsg(e.getMessage());
                }

            }

        }
    }


    @Override
    public void onComplete() {
        LoadingDialog.cancelDialogForLoading();
    }
}
