/*
 * Declares a Presenter with one argument-less request for the electronic file, and a View whose
 * only callback shows a message.
 */
package com.renvoro.health.customer100.ui.health.contract.file;

import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface ElectronicFileContract {
    interface View extends BaseView{

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getElectronicFile();
    }
}
