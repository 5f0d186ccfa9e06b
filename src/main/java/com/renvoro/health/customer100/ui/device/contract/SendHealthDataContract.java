/*
 * Declares three presenter requests, each sending one health-data bean (SendHealthDataOne, Third
 * or Seventh). The View has a single argument-free callback, sendHealthDataFinish, so the callback
 * itself does not say which of the three requests completed.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.bean.SendHealthDataOne;
import com.renvoro.health.customer100.bean.SendHealthDataSeventh;
import com.renvoro.health.customer100.bean.SendHealthDataThird;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface SendHealthDataContract {
    interface View extends BaseView {
        void sendHealthDataFinish();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sendHealthDataWorkTypeOne(
                SendHealthDataOne receive);

        public abstract void sendHealthDataWorkTypeThird(
                SendHealthDataThird receive);

        public abstract void sendHealthDataWorkTypeSeventh(SendHealthDataSeventh receive);

    }
}
