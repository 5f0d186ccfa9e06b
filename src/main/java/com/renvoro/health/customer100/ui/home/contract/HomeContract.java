/*
 * Pairs a view and presenter for the home screen's lists. The signed and attention doctor requests
 * each take an int current and answer through separate callbacks with MyDoctorsResult lists;
 * getClassifyList takes no arguments and answers with ClassifyListResult entries.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void getDoctorSignListFinish(List<MyDoctorsResult> result);
        void getDoctorAttentListFinish(List<MyDoctorsResult> result);
        void getClassifyListFinish(List<ClassifyListResult> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSignedDoctorList(int  current);
        public abstract void getAttentionDoctorList(int  current);
        public abstract void getClassifyList();
    }

}
