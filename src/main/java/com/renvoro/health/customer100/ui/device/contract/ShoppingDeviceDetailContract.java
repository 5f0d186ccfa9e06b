/*
 * Declares the product detail contract. For one productId the Presenter fetches the detail, the
 * SKU data, and the SKU info for a chosen attribute combination, and each result arrives in its
 * own View callback.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceDetailResult;
import com.renvoro.health.customer100.ui.device.bean.ShoppingDeviceSkuResult;
import com.renvoro.health.customer100.ui.device.bean.SkuInfoResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface ShoppingDeviceDetailContract {
    interface View extends BaseView {
        void shoppingDeviceDetailFinish(ShoppingDeviceDetailResult result);

        //获取产品SKU
        void shoppingDeviceSkuFinish(ShoppingDeviceSkuResult result);

        //请求SKU信息
        void getSkuInfoFinish(SkuInfoResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getShoppingDeviceDetail(String productId);

        public abstract void getShoppingDeviceSku(String productId);

        /**
         * Keys and values come as two separate arrays, not as the single strings that commitOrder
         * takes.
         */
        public abstract void getSkuInfo(String productId, String[] skuNumAttrsKeys, String[] skuNumAttrsVals);
    }
}
