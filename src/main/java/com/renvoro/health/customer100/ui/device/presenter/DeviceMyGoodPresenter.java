/*
 * Requests one page of the user's devices from a given offset and returns the list to the view.
 * DeviceItemMyGoodFragment calls it with 0 on resume and with its loaded count on load-more.
 */
package com.renvoro.health.customer100.ui.device.presenter;

import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.PageConstants;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.bean.MyEquipmentResult;
import com.renvoro.health.customer100.ui.device.contract.DeviceMyGoodContract;
import com.renvoro.health.customer100.ui.home.bean.AttentionDoctorSend;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceMyGoodPresenter extends DeviceMyGoodContract.Presenter {

    @Override
    public void getMyEquipment(int position) {
        // The request object carries token, phone, offset and page size. The page size is always
        // PageConstants.PageCountHunderd, whatever the offset.
        AttentionDoctorSend send = new AttentionDoctorSend();
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setPosition(position);
        send.setCount(PageConstants.PageCountHunderd);

        compositeDisposable.add(RetrofitManager.getInstance().getRetrofit().create(ApiService.class).getMyEquipment(send)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new MyDisposableObserver<BaseMessage<List<MyEquipmentResult>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<MyEquipmentResult>> value) {
                        // With a null result getMyEquipmentFinish is not called, so the fragment's
                        // ifClear flag and its disabled load-more state stay as they were.
                        if (value.getResult()!=null){
                            mView.getMyEquipmentFinish(value.getResult());
                        }
                    }
                }));
    }

}
