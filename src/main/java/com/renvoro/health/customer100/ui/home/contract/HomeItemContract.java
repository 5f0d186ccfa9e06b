/*
 * Pairs the view and presenter behind each home list page, HomePagerFragment being one such view.
 * Both list requests take longitude, latitude and an int current, which that fragment fills with
 * its count of loaded rows, then sort, category and keyword strings; the clinic request adds a
 * scope string.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.DoctorListResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface HomeItemContract {

    interface View extends BaseView {
        void getDoctorListFinish(List<DoctorListResult> result);
        void getClinicListFinish(List<ClinicListResult> result);
        void userInfoFinish(String result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDoctorList(double lon,double lat,int current, String rankType, String classify, String keys);
        public abstract void getClinicList(double lon,double lat,int current, String rankType, String classify,String keys,String scope);
    }

}
