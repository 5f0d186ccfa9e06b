/*
 * Pairs the view and presenter for the signed and attention doctor lists. Both requests take an
 * int current but answer through the single getDoctorListFinish, so a view must track which list
 * it asked for.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface MyDoctorsContract {

    interface View extends BaseView {
        void getDoctorListFinish(List<MyDoctorsResult> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSignedDoctorList(int  current);
        public abstract void getAttentionDoctorList(int  current);
    }

}
