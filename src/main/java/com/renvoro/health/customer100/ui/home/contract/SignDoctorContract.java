/*
 * Pairs the view and presenter for signing with a doctor. Family and general signing each take a
 * doctor id and a user id and answer with a String; getUserInfo loads a UserInfoResult through its
 * own callback.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.ui.mine.bean.UserInfoResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface SignDoctorContract {

    interface View extends BaseView {
        void signFamilyDoctorFinish(String result);
        void signGeneralDoctorFinish(String result);
        void getUserInfoFinish(UserInfoResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void signFamilyDoctor(String  doctorId,String userId);
        public abstract void signGeneralDoctor(String  doctorId,String userId);
        public abstract void getUserInfo();
    }


}
