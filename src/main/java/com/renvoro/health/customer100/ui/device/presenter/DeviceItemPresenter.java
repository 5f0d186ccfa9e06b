/*
 * Loads the list of product types through RetrofitManager2, using the stored phone and token, and
 * hands the list to the view on the main thread.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.ProductTypeResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceItemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceItemPresenter extends DeviceItemContract.Presenter {

    @Override
    public void getProductsTypes() {
        compositeDisposable.add(RetrofitManager2.getInstance().getRetrofit().create(ApiService.class).getProductType(ShareConfig.getPhone(mContext),ShareConfig.getToken(mContext))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new MyDisposableObserver1<List<ProductTypeResult>>(mContext) {
                    @Override
                    public void doThing(List<ProductTypeResult>  value) {
                        mView.getProductsTypesFinish(value);
                    }
                }));
    }

}
