/*
 * Pairs two requests with two View callbacks. The Presenter fetches user health info from a
 * UserInfoSend and edits it from an EditHealthUserInfoSend. The View receives a
 * UserHealthInfoEntity for the fetch and a BaseMessage for the edit.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.ui.health.dto.EditHealthUserInfoSend;
import com.renvoro.health.customer100.ui.health.entity.UserHealthInfoEntity;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface UserHealthInfoContract {
    interface View extends BaseView{
        void returnUserHealthInfo(UserHealthInfoEntity entity);
        void returnEditHealthInfo(BaseMessage message);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getUserHealthInfo(UserInfoSend entity);
        public abstract void editHealthInfo(EditHealthUserInfoSend entity);
    }
}
