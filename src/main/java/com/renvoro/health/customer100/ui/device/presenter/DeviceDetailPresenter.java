/*
 * Fetches one device's details by equipment id for the detail screen, sending the stored token and
 * phone. A non-null result is handed to the view on the main thread, and the disposable is kept in
 * compositeDisposable.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.EquipmentInfoResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceDetailContract;
import com.renvoro.health.customer100.ui.home.bean.EquipmentInfoSend;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceDetailPresenter extends DeviceDetailContract.Presenter {

    @Override
    public void equipmentInfo(String equipmentId) {
        EquipmentInfoSend send = new EquipmentInfoSend();
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        // The id is sent exactly as the caller gives it, with no check for null or empty.
        send.setEquipmentId(equipmentId);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).equipmentInfo(send)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new MyDisposableObserver<BaseMessage<EquipmentInfoResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<EquipmentInfoResult> value) {
                        // A null result means getEquipmentInfoFinish is never called, so the
                        // detail screen gets no callback for that request.
                        if (value.getResult()!=null){
                            mView.getEquipmentInfoFinish(value.getResult());
                        }
                    }
                }));
    }

}
