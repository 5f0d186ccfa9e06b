/*
 * Contract for the wallet transaction list: getWalletDetail takes no arguments, and the view
 * receives the records that the trading record adapter displays.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.ui.mine.bean.WalletDetailResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface TradingRecordContract {
    interface View extends BaseView {
        void getWalletDetailFinish(List<WalletDetailResult> message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getWalletDetail();
    }
}
