/*
 * Presenter base holding a context and a view; setVM stores the view then calls onStart, and
 * onDestroy clears the shared disposables.
 */
package com.cn.alrelio.common.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter <T>{
    public Context mContext;
    public T mView;   //view
    public CompositeDisposable compositeDisposable =new CompositeDisposable();

    public void setVM(T v){
        mView = v;
        onStart();
    }

    public void onStart(){

    }

    public void onDestroy()
    {
        compositeDisposable.clear();
    }
}
