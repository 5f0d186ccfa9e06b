/*
 * Contract for the order list: getOrder asks for orders of one status, page by page with a given
 * page size, and the view gets one result object per call.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.ui.mine.bean.MyOrderResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

public interface MyOrderContract {
    interface View extends BaseView {
        void getOrderFinish(MyOrderResult result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrder(String status, int page, int size);
    }
}
