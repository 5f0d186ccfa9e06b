/*
 * Pairs a view and presenter for scanning equipment: scanEquipment takes an equipment number, and
 * the ScanEquipmentResult returns through scanEquipmentFinish.
 */
package com.renvoro.health.customer100.ui.home.contract;

import com.renvoro.health.customer100.ui.device.bean.ScanEquipmentResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface ScanContract {

    interface View extends BaseView {
        void scanEquipmentFinish(ScanEquipmentResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void scanEquipment(String mEquipmentNo);
    }

}
