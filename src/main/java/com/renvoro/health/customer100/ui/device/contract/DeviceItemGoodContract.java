/*
 * Contract used by DeviceItemGoodFragment: getProducts is called with the productTypeId from the
 * fragment's arguments, and getProductsFinish appends the result's content to its list.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.ui.device.bean.ProductResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface DeviceItemGoodContract {
    interface View extends BaseView {
        void getProductsFinish(ProductResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProducts(String productTypeId);
    }
}
