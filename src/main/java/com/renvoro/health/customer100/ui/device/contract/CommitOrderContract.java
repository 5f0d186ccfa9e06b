/*
 * Declares the order-commit screen's contract. The View has one callback per result: the address
 * list, the committed order, an Alipay info string, wallet completion and a WeChat prepay message.
 * The abstract Presenter is typed to that View through BasePresenter and declares three requests:
 * load addresses, commit an order, and pay a business order.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPayResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderSend;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface CommitOrderContract {
    interface View extends BaseView {
        void getAddressFinish(List<AddressResult> result);

        void commitOrderFinish(CommitOrderResult result);

        void aliPayFinish(String info);

        void walletPayFinish();

        void wechatPrepayFinish(BaseMessage<BusinessOrderPayResult> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAddress();

        /**
         * SKU attribute keys and values are passed here as single strings, unlike getSkuInfo in
         * ShoppingDeviceDetailContract, which takes them as arrays.
         */
        public abstract void commitOrder(String addressId, String skuNumAttrsKeys,
                                         String skuNumAttrsVals, String userId,
                                         String skuNum,
                                         List<CommitOrderSend.OrderSimpleMerchandisesBean> orderSimpleMerchandises);

        public abstract void businessOrderPay(String orderNumber, String tradeBuyerId, String userId,
                                              String feeNumber, String platform);
    }
}
