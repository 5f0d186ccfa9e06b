/*
 * Pairs the view and presenter for clinic search. getClinicList and search share location,
 * keyword, category, office, sort and region filters plus an int position; search also takes a
 * scene string and answers through searchFinish instead of getClinicListFinish. getCity and
 * getDistricts each take keywords and a lastId, and both return district entries nested in
 * GaoDeCityResult, so city and district lists share one element type.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.ui.home.bean.GaoDeCityResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView {
        void getClinicListFinish(List<ClinicListResult> result);
        void getClassifyListFinish(List<ClassifyListResult> result);
        void cityFinish(List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> result);
        void districtsFinish(List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> result);
        void searchFinish(List<ClinicListResult> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getClinicList(double longitude,double lattitude,String keyword, String classifyIds, String offices, String rankType, String  province,String city,String area,String keywords,int position);
        public abstract void getClassifyList();
        public abstract void getCity(String keywords,String lastId);
        public abstract void getDistricts(String keywords,String lastId);
        public abstract void search(double longitude,double lattitude,String keyword, String classifyIds, String offices, String rankType, String  province,String city, String area, String keywords, String scene,int position);
    }

}
