/*
 * Pairs a view and presenter for a doctor's page. The presenter loads the doctor by id and sends
 * an attentionDoctor request built from a DoctorAttentionSend. Each request has its own callback:
 * doctorInfoFinish with a DoctorInfoResult and attentionDoctorFinish with a BaseMessage.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.home.bean.DoctorAttentionSend;
import com.renvoro.health.customer100.ui.home.bean.DoctorInfoResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface DoctorInfoContract {

    interface View extends BaseView {
        void doctorInfoFinish(DoctorInfoResult result);
        void attentionDoctorFinish(BaseMessage result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void doctorInfoInfo(String Id);
        public abstract void attentionDoctor(DoctorAttentionSend mDoctorAttentionSend);
    }

}
