/*
 * Contract for record visibility: whoCanSee sends an open flag and a permission value as strings,
 * getRecordPermission takes no arguments, and both answer the view with a message.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface WhoCanSeeContract {
    interface View extends BaseView {
        void getRecordPermissionFinish(String message);

        void whoCanSeeFinish(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void whoCanSee(String isOpen, String permission);

        public abstract void getRecordPermission();
    }
}
