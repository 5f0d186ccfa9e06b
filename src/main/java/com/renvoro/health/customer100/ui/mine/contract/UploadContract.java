/*
 * Contract for editing profile fields: the presenter uploads a file and updates gender and
 * birthday as strings, and each request has its own view callback that receives the BaseMessage
 * response.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.io.File;

public interface UploadContract {
    interface View extends BaseView {
        void returnGenderMsg(BaseMessage message);

        void returnBirthdayMsg(BaseMessage message);

        void uploadFinish(BaseMessage message);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void upload(File file);

        public abstract void updateGender(String gender);

        public abstract void updateBirthday(String birthday);
    }
}
