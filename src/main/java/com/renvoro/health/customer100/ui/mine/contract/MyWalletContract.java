/*
 * Contract for topping up the wallet by WeChat or Alipay with an amount given as a double; the
 * WeChat path returns a WeChatPreResult object, while the Alipay path returns a message string.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.ui.device.bean.WeChatPreResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface MyWalletContract {
    interface View extends BaseView {
        void rechargeWalletWeChatFinish(WeChatPreResult result);

        void rechargeWalletAliFinish(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void rechargeWalletFromWeChat(double money);

        public abstract void rechargeWalletFromAli(double money);

    }
}
