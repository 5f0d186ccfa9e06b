/*
 * Loads, deletes, edits and adds the user's saved addresses, each method sending a request bean to
 * ApiService through the RetrofitManager client and passing the reply to a matching mView
 * callback. Every request carries the phone and token that ShareConfig reads through mContext.
 * Each request does its network work on the io scheduler and is observed on the Android main
 * thread. Each subscription is added to compositeDisposable alongside the presenter's other
 * requests. The four methods share no state of their own, so they can be called in any order.
 */
package com.renvoro.health.customer100.ui.mine.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.mine.bean.AddAddressSend;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.renvoro.health.customer100.ui.mine.bean.DeleteAddressSend;
import com.renvoro.health.customer100.ui.mine.bean.EditAddressSend;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.ui.mine.contract.AddressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressPresenter extends AddressContract.Presenter {
    /**
     * Fetches the full address list; UserInfoSend is reused as the request because listing needs
     * nothing beyond phone and token.
     */
    @Override
    public void getAddress() {
        UserInfoSend userInfoSend = new UserInfoSend();
        userInfoSend.setMobile(ShareConfig.getPhone(mContext));
        userInfoSend.setToken(ShareConfig.getToken(mContext));

        // A fresh ApiService proxy is created from the RetrofitManager singleton on every call;
        // subscribeOn moves the request off the main thread, and observeOn brings doThing back
        // onto it so mView may update widgets.
        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .getAddress(userInfoSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<AddressResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<AddressResult>> result) {
                        // The list is handed over exactly as the server returned it, so an empty
                        // list or a null result reaches getAddressFinish unchanged.
                        mView.getAddressFinish(result.getResult());
                    }
                }));
    }

    /**
     * Only addressId goes to the server; position is captured by the observer and echoed back in
     * deleteAddressFinish so the caller can match the reply to the entry it asked to remove.
     */
    @Override
    public void deleteAddress(String addressId, int position) {
        DeleteAddressSend sendData = new DeleteAddressSend();
        sendData.setMobile(ShareConfig.getPhone(mContext));
        sendData.setToken(ShareConfig.getToken(mContext));
        sendData.setAddressId(addressId);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .deleteAddress(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage result) {
                        // The result code is not inspected here, unlike the nickname and password
                        // presenters; whatever message reaches doThing is forwarded along with the
                        // original position.
                        mView.deleteAddressFinish(result.getResultMsg(), position);
                    }
                }));
    }

    /**
     * Sends every editable field, including the address id and type, and on a reply builds the
     * updated record locally instead of fetching the list again.
     */
    @Override
    public void editAddress(String phone, String address, String name, String addressId, String addressType) {
        EditAddressSend sendData = new EditAddressSend();
        sendData.setMobile(ShareConfig.getPhone(mContext));
        sendData.setToken(ShareConfig.getToken(mContext));
        sendData.setAddressId(addressId);
        sendData.setAddress(address);
        sendData.setPhone(phone);
        sendData.setName(name);
        sendData.setType(addressType);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .editAddress(sendData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage result) {
                        // The reply body is not read for the edited record: the AddressResult is
                        // rebuilt from the method arguments, with phone stored as mobile and name
                        // as addressee, so the view receives exactly the values that were sent.
                        AddressResult resultData = new AddressResult();
                        resultData.setMobile(phone);
                        resultData.setAddress(address);
                        resultData.setAddressee(name);
                        resultData.setAddressId(addressId);
                        resultData.setType(addressType);
                        mView.editAddressFinish(result.getResultMsg(), resultData);
                    }
                }));
    }

    /**
     * Unlike editAddress, no id or type is sent, and the view receives only the server's message
     * text rather than the new record.
     */
    @Override
    public void addAddress(String phone, String address, String name) {
        AddAddressSend addAddressSend = new AddAddressSend();
        addAddressSend.setMobile(ShareConfig.getPhone(mContext));
        addAddressSend.setToken(ShareConfig.getToken(mContext));
        addAddressSend.setName(name);
        addAddressSend.setPhone(phone);
        addAddressSend.setAddress(address);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class)
                .addAddress(addAddressSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage result) {
                        mView.addAddressFinish(result.getResultMsg());
                    }
                }));
    }
}
