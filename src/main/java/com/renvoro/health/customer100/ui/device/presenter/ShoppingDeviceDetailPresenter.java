/*
 * Loads product detail and SKU data for the device shop and resolves a chosen combination of SKU
 * values into SKU info. Each call goes through RetrofitManager2 with the stored phone and token as
 * separate arguments, runs on the IO scheduler and hands the whole result object to mView on the
 * main thread. Here MyDisposableObserver1 is built with the context alone, without mView, unlike
 * the other presenters that use it.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.MyDisposableObserver1;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceDetailResult;
import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceSkuResult;
import com.renvoro.health.customer100.ui.device.bean.SkuInfoResult;
import com.renvoro.health.customer100.ui.device.bean.SkuInfoSend;
import com.renvoro.health.customer100.ui.device.contract.ShoppingDeviceDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShoppingDeviceDetailPresenter extends ShoppingDeviceDetailContract.Presenter {

    /**
     * The product id is passed through unchanged. The full ShoppingDeviceDetailResult goes to the
     * view without unwrapping.
     */
    @Override
    public void getShoppingDeviceDetail(String id) {
        compositeDisposable.add(RetrofitManager2.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getShoppingDeviceDetail(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<ShoppingDeviceDetailResult>(mContext) {
                    @Override
                    public void doThing(ShoppingDeviceDetailResult value) {
                        mView.shoppingDeviceDetailFinish(value);
                    }
                }));
    }

    /**
     * Same request shape as the detail call, but it fetches the SKU options for the product.
     */
    @Override
    public void getShoppingDeviceSku(String id) {
        compositeDisposable.add(RetrofitManager2.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getShoppingDeviceSku(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<ShoppingDeviceSkuResult>(mContext) {
                    @Override
                    public void doThing(ShoppingDeviceSkuResult value) {
                        mView.shoppingDeviceSkuFinish(value);
                    }
                }));
    }

    /**
     * keyId and valueId are parallel arrays in which index i of each forms one pair. For example,
     * keyId {"k1","k2"} with valueId {"v1","v2"} gives two SkuMsgsBean entries, (k1,v1) and
     * (k2,v2). The loop runs to keyId.length, so valueId must be at least that long or an
     * ArrayIndexOutOfBoundsException is thrown, and extra valueId entries are ignored. Empty
     * arrays send an empty list.
     */
    @Override
    public void getSkuInfo(String productId, String[] keyId, String[] valueId) {
        SkuInfoSend parameter = new SkuInfoSend();
        parameter.setProductId(productId);
        ArrayList<SkuInfoSend.SkuMsgsBean> list = new ArrayList<>();
        for (int i = 0; i < keyId.length; i++) {
            SkuInfoSend.SkuMsgsBean skuMsgsBean = new SkuInfoSend.SkuMsgsBean();
            skuMsgsBean.setSkuKeyId(keyId[i]);
            skuMsgsBean.setSkuValueId(valueId[i]);
            list.add(skuMsgsBean);
        }
        parameter.setSkuMsgs(list);
        compositeDisposable.add(RetrofitManager2.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .skuInfo(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver1<SkuInfoResult>(mContext) {
                    @Override
                    public void doThing(SkuInfoResult value) {
                        mView.getSkuInfoFinish(value);
                    }
                }));
    }
}
