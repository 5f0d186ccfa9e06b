/*
 * Declares the deposit payment contract. The Presenter can commit an order, pay it by wallet,
 * Alipay or WeChat prepay, and query a wallet pay change by number. It can also share offline
 * using agent, seller and order ids, and confirm a return with an order number and a status.
 * Wallet pay and Alipay report back as a String and WeChat as a BaseMessage wrapping
 * WeChatPreResult, while walletPayChangeFinish and returnConfirmFinish carry no data.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderResult;
import com.renvoro.health.customer100.ui.device.bean.CommitOrderSend;
import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.renvoro.health.customer100.ui.mine.bean.ShareOfflineResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface PayDepositContract {
    interface View extends BaseView {
        void commitOrderFinish(CommitOrderResult result);

        void walletPayFinish(String result);

        void walletPayChangeFinish();

        void aliPayFinish(String result);

        void wechatPrepayFinish(BaseMessage<WeChatPreResult> result);

        void shareOffline(ShareOfflineResult result);

        void returnConfirmFinish();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Same parameter list as commitOrder in CommitOrderContract.
         */
        public abstract void commitOrder(String addressId, String skuNumAttrsKeys,
                                         String skuNumAttrsVals, String userId,
                                         String skuNum,
                                         List<CommitOrderSend.OrderSimpleMerchandisesBean> orderSimpleMerchandises);

        public abstract void walletPay(String orderNumber, String tradeBuyerId, String feeNumber);

        public abstract void walletPayChangeResult(String number);

        public abstract void aliPay(String orderNumber, String tradeBuyerId, String feeNumber);

        public abstract void wechatPrepay(String orderNumber, String tradeBuyerId, String feeNumber);

        public abstract void shareOffline(String salesAgentId, String sellerId, String orderBasicId);

        public abstract void returnConfirm(String orderNumber, String status);
    }
}
