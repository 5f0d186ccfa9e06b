/*
 * Looks up a scanned piece of equipment by id and passes the returned record to the view.
 * scanEquipment builds a request from the stored token and phone and the equipment id. It calls
 * the API on an IO thread, observes on the main thread and keeps the subscription in
 * compositeDisposable.
 */
package com.renvoro.health.customer100.ui.home.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.ScanEquipmentResult;
import com.renvoro.health.customer100.ui.home.bean.EquipmentInfoSend;
import com.renvoro.health.customer100.ui.home.contract.ScanContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanPresenter extends ScanContract.Presenter {

    @Override
    public void scanEquipment(String equipmentId) {
        EquipmentInfoSend send = new EquipmentInfoSend();
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        // The id is sent unchanged, with no check here for null or empty values.
        send.setEquipmentId(equipmentId);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).scanEquipment(send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<ScanEquipmentResult>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<ScanEquipmentResult> value) {
                        // A response without a result produces no callback, so the view hears
                        // nothing back for such a response.
                        if (value.getResult() != null) mView.scanEquipmentFinish(value.getResult());
                    }
                })
        );
    }

}
