/*
 * Declares a presenter that fetches health data and a view that shows a HealthDataVO list or a
 * message; this View is a plain interface, not a BaseView.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.presenter.HealthDataVO;
import com.cn.alrelio.common.base.BasePresenter;

import java.util.List;

public interface HealthDataContract {
    interface View {

        void showMsg(String msg);

        void showHealthData(List<HealthDataVO> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHealthData();
    }
}
