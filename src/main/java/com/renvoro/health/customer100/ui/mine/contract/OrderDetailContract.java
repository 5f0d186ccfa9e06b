/*
 * Contract for the order detail screen: the presenter loads an order, cancels it, runs recOrder,
 * and pays through businessOrderPay, which takes amount, order number, pay type, title and body,
 * all as strings. The view has separate finish callbacks for Alipay, wallet and WeChat prepay
 * results, while the presenter exposes the single pay method.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.device.bean.BusinessOrderPayResult;
import com.renvoro.health.customer100.ui.mine.bean.OrderDetailResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface OrderDetailContract {
    interface View extends BaseView {
        void getOrderDetailFinish(OrderDetailResult result);

        void cancelPayFinish();

        void aliPayFinish(String message);

        void walletPayFinish();

        void recOrderFinish(String message);

        void wechatPrepayFinish(BaseMessage<BusinessOrderPayResult> message);


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrderDetail(String orderId);

        public abstract void cancelPay(String orderId);

        public abstract void businessOrderPay(String totalAmount, String orderNo, String payType, String title, String body);

        public abstract void recOrder(String orderId);

    }
}
