/*
 * Contract used by DeviceItemFragment: its initPresenter calls getProductsTypes, and its
 * getProductsTypesFinish builds one tab and one DeviceItemGoodFragment page per returned product
 * type.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.ui.device.bean.ProductTypeResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface DeviceItemContract {
    interface View extends BaseView{
        void getProductsTypesFinish(List<ProductTypeResult> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProductsTypes();
    }
}
