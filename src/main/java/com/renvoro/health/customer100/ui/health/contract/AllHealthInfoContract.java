/*
 * Pairs a view and a presenter for all health information: the presenter's getAllHealthInfo takes
 * an AllHealthInfoSend request, and the view receives a list of AllHealthInfoEntity through
 * returnAllHealthInfo.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.dto.AllHealthInfoSend;
import com.renvoro.health.customer100.ui.health.entity.AllHealthInfoEntity;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface AllHealthInfoContract {
    interface View extends BaseView{
        void returnAllHealthInfo(List<AllHealthInfoEntity> daycareEntityList);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getAllHealthInfo(AllHealthInfoSend allHealthInfoSend);
    }
}
