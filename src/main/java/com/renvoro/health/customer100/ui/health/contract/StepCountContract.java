/*
 * Declares the step count screen's View, which shows a total, a line-chart history, a selected
 * time position and messages. It also declares a Presenter bound to that View, which requests the
 * total from an untyped Object and a history for one TimeUnit and offset.
 */
package com.renvoro.health.customer100.ui.health.contract;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.presenter.sport.StepCountTotalVO;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface StepCountContract {
    interface View extends BaseView {

        void showStepCountTotal(StepCountTotalVO totalVO);

        void showStepCountHistory(LineChartHistoryVO lineChartHistoryVO);

        void setTimePos(int pos);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getStepCountTotal(Object data);

        /**
         * offset is annotated to lie at or below 0, so only zero or negative values are valid
         * here.
         */
        public abstract void getStepCountHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int offset);
    }
}
