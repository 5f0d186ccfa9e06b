/*
 * Contract for the privacy settings: getInformationVisible sends the user id wrapped in a send
 * object and returns a list of visibility entries, while setInformationVisible submits a change
 * object and the view receives a message string.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.ui.mine.bean.GetInformationVisibleData;
import com.renvoro.health.customer100.ui.mine.bean.SetInformationVisibleSend;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface SettingContract {
    interface View extends BaseView {
        void getInformationVisibleMsg(List<GetInformationVisibleData> message);

        void returnInformationVisible(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInformationVisible(UserInfoSend userId);

        public abstract void setInformationVisible(SetInformationVisibleSend changeGetInformationVisible);

    }
}
