/*
 * Pairs a view and presenter for clinic details: clinicDetail takes a clinic id, and its
 * ClinicDetailResult returns to the view through clinicDetailFinish.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.ui.home.bean.ClinicDetailResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

/**
 * 注释：门诊详情
 */

public interface ClinicDetailContract {

    interface View extends BaseView {
        void clinicDetailFinish(ClinicDetailResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void clinicDetail(String mClinicId);
    }

}
