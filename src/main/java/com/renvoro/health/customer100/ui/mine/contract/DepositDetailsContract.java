/*
 * Contract for the deposit list: getDepositDetail takes no arguments, and the view receives the
 * loaded deposit entries, the same type the deposit adapter renders.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.ui.mine.bean.DepositDetailsData;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface DepositDetailsContract {
    interface View extends BaseView {
        void getDepositDetailFinish(List<DepositDetailsData> message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDepositDetail();
    }
}
