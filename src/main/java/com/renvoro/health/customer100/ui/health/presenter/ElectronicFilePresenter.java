/*
 * Fetches the user's electronic file records with the stored phone and token, and broadcasts them
 * instead of passing them to mView. The result is wrapped in an EventElectronicFile and posted on
 * the default RxBus, so every subscriber to that event type receives the same list and can filter
 * it by report type. The request runs on the io scheduler, and the post is made from the main
 * thread.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.file.ElectronicFileContract;
import com.renvoro.health.customer100.ui.health.dto.ElectronicFileDTO;
import com.renvoro.health.customer100.ui.health.entity.ElectronicFileDO;
import com.kingja.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ElectronicFilePresenter extends ElectronicFileContract.Presenter {
    @Override
    public void getElectronicFile() {

        ElectronicFileDTO send = new ElectronicFileDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext));

        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService.getElectronicFile(send)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<ElectronicFileDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<ElectronicFileDO>> t) {

                                // The view is not called here; any screen that needs the records
                                // gets them only by subscribing to EventElectronicFile on the bus.
                                RxBus.getDefault().post(new EventElectronicFile(t.getResult()));
                            }
                        }));
    }
}
