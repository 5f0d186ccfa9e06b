/*
 * Contract for changing the password: changePassword takes the old and new passwords, and
 * changePasswordFinish passes a result message back to the view.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface ChangePasswordContract {
    interface View extends BaseView {
        void changePasswordFinish(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changePassword(String oldPassword, String newPassword);
    }
}
