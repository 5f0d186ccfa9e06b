/*
 * Declares a Presenter that uploads one ElectronicFileSend, and a View that can show a message and
 * close its activity.
 */
package com.renvoro.health.customer100.ui.health.contract.file;

import com.renvoro.health.customer100.ui.health.dto.ElectronicFileSend;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface UploadReportContract {
    interface View extends BaseView{
        void finishActivity();

        void showMsg(String msg);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void uploadReport(ElectronicFileSend send);
    }
}
