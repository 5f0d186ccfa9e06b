/*
 * Declares a single request, getMyEquipment, that takes an int index, and a View callback that
 * receives the equipment as a List of MyEquipmentResult; the Presenter is typed to this View
 * through BasePresenter.
 */
package com.renvoro.health.customer100.ui.device.contract;

import com.renvoro.health.customer100.ui.device.bean.MyEquipmentResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface DeviceMyGoodContract {
    interface View extends BaseView {
        void getMyEquipmentFinish(List<MyEquipmentResult> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMyEquipment(int index);
    }
}
