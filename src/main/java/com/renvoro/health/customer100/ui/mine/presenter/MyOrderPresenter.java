/*
 * Requests one page of the user's orders, filtered by status and waitGoods, and passes the reply
 * straight to the view. It uses the RetrofitManager2 client with loose query arguments instead of
 * a request bean, and MyDisposableObserver1 receives MyOrderResult directly with no BaseMessage
 * wrapper.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.MyOrderResult;
import com.renvoro.health.customer100.ui.mine.contract.MyOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyOrderPresenter extends MyOrderContract.Presenter{
    @Override
    public void getOrder(String orderStatus, int page, int waitGoods) {
        // Arguments are passed as phone, token, orderStatus, waitGoods, page, which is not the
        // order of the method's own parameters, so reordering either list must keep them matched.
        compositeDisposable.add(RetrofitManager2.getInstance().getRetrofit().create(ApiService.class)
                .getMyOrder(ShareConfig.getPhone(mContext),ShareConfig.getToken(mContext),orderStatus,waitGoods,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<MyOrderResult>(mContext,mView) {
                    @Override
                    public void doThing(MyOrderResult result) {
                        mView.getOrderFinish(result);
                    }
                }));
    }
}
