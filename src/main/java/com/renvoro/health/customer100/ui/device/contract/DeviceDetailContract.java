/*
 * Declares a one-request contract: the Presenter, typed to this View through BasePresenter, looks
 * up equipment by id, and the View receives an EquipmentInfoResult through getEquipmentInfoFinish.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.ui.device.bean.EquipmentInfoResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface DeviceDetailContract {
    interface View extends BaseView {
        void getEquipmentInfoFinish(EquipmentInfoResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void equipmentInfo(String equipmentId);
    }
}
