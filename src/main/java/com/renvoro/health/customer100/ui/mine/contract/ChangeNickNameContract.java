/*
 * Contract for renaming the user: changeNickName sends the new name, and changeNickNameFinish
 * hands the view a result message.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface ChangeNickNameContract {
    interface View extends BaseView {
        void changeNickNameFinish(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changeNickName(String nickName);

    }
}
