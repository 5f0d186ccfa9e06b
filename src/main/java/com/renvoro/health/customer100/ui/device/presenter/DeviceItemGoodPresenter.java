/*
 * Loads the products of one product type through RetrofitManager2 and hands the unwrapped
 * ProductResult to the view on the main thread.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.ProductResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceItemGoodContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceItemGoodPresenter extends DeviceItemGoodContract.Presenter {


    @Override
    public void getProducts(String productsTypeId) {
        // Phone, token and the type id go as separate arguments rather than in a body object. The
        // disposable is kept in compositeDisposable.
        compositeDisposable.add(RetrofitManager2.getInstance().getRetrofit().create(ApiService.class).getProduct(ShareConfig.getPhone(mContext),ShareConfig.getToken(mContext),productsTypeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new MyDisposableObserver1<ProductResult>(mContext, mView) {
                    @Override
                    public void doThing(ProductResult value) {
                        mView.getProductsFinish(value);
                    }
                }));
    }

}
