/*
 * Declares loading and submitting personal data: getPersonData pairs with showPersonData, which
 * takes a PersonDataVO, and submitPersonData sends a PersonDataDTO. This View is a plain interface
 * rather than a BaseView.
 */
package com.renvoro.health.customer100.ui.health.contract;

import com.renvoro.health.customer100.ui.health.dto.PersonDataDTO;
import com.renvoro.health.customer100.ui.health.presenter.PersonDataVO;
import com.cn.alrelio.common.base.BasePresenter;

public interface PersonDataContract {
    interface View{

        void showMsg(String msg);

        void showPersonData(PersonDataVO personDataVO);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getPersonData();

        public abstract void submitPersonData(PersonDataDTO personDataDTO);
    }
}
