/*
 * Declares the health evaluation screen's View, which shows an evaluation, a time position, a date
 * string and messages. It also declares a Presenter that requests a month's history by offset.
 */
package com.renvoro.health.customer100.ui.health.contract.report;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.ui.health.presenter.HealthEvaluationVO;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface HealthEvaluationContract {
    interface View extends BaseView {

        void showHealthEvaluation(HealthEvaluationVO healthVO);

        void setTimePos(int pos);

        void showMsg(String msg);

        void showDate(String time);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * offset is annotated to lie at or below 0, so only zero or negative values are valid.
         */
        public abstract void getHealthEvaluationMouthHistory(@IntRange(from = Long.MIN_VALUE, to = 0) int offset);
    }
}
