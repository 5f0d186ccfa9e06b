/*
 * Pairs the address screen's view callbacks with a presenter that loads, adds, edits and deletes
 * addresses; each presenter request has a matching Finish method on the view.
 */
package com.renvoro.health.customer100.ui.mine.contract;

import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.cn.alrelio.common.base.BasePresenter;
import com.cn.alrelio.common.base.BaseView;

import java.util.List;

public interface AddressContract {
    interface View extends BaseView {
        void getAddressFinish(List<AddressResult> message);

        void addAddressFinish(String message);

        void editAddressFinish(String message, AddressResult bean);

        void deleteAddressFinish(String message, int position);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAddress();

        public abstract void addAddress(String name, String phone, String address);

        public abstract void editAddress(String name, String phone, String address, String addressId, String type);

        /**
         * The position matches what the address adapter's delete callback supplies, and
         * deleteAddressFinish takes a position too, so the view can tie the result to a row.
         */
        public abstract void deleteAddress(String addressId,int position);


    }
}
