/*
 * Drives the daily step count list. It pages SPORT health records from the API, parses each
 * record's equipment JSON into a step entry, and lets the user delete selected entries. updateData
 * restarts at offset 0 and replaces the list, getMoreData appends the page at mPos, and deleteData
 * sends a comma-joined id string and asks the view to refresh. mPos and mRefreshCount are shared
 * between these calls so that a load-more response arriving after a refresh is discarded instead
 * of appended to the new list.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.StepCountListVO;
import com.renvoro.health.customer100.ui.health.contract.StepCountListContract;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.entity.HDStepCountDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Package: com.renvoro.health.customer100.ui.health.presenter
 * Description:日步数列表页面的Presenter
 * MVP中：Presenter层
 *
 */

public class StepCountListPresenter extends StepCountListContract.Presenter {

    /**
     * Page size, sent as a string in each request, and the step by which mPos advances.
     */
    private static final int MORE_SIZE = 10;
    private List<StepCountListVO> mData = new ArrayList<>();
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();
    /**
     * Offset of the next page; updateData resets it to 0, and it moves on by MORE_SIZE after each
     * accepted response.
     */
    private int mPos = 0;
    /**
     * Incremented on every refresh. getMoreData compares against it to tell whether a refresh
     * happened while its request was in flight.
     */
    private int mRefreshCount = 0;

    private void initDemoData() {
        Calendar ca = Calendar.getInstance();
        for (int i = 0; i < 600; i++) {
            ca.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
            Date date = ca.getTime();

            mData.add(new StepCountListVO(mFormat.format(date), mRandom.nextInt(20008) + "步", i));
        }
    }

    @Override
    public void updateData() {
        mPos = 0;
        mRefreshCount++;
        // Offset and size are passed as strings, starting at "0" for a refresh; the type selects
        // the SPORT records.
        HealthDataPageDTO dto = new HealthDataPageDTO(
                ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext),
                HealthCardType.SPORT,
                "0",
                String.valueOf(MORE_SIZE)
        );
        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService.getHealthDataPage(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {

                            @Override
                            public void doThing(BaseMessage<List<HealthDataDO>> value) {
                                List<StepCountListVO> list = new ArrayList<>();
                                Gson gson = new Gson();
                                // One HealthDataDO can hold several timeList entries, so a page of
                                // records can yield more list rows than MORE_SIZE. Each entry's
                                // equipmentData must parse as an HDStepCountDO.
                                for (HealthDataDO entity : value.getResult()) {
                                    for (int i = 0; i < entity.getTimeList().size(); i++) {
                                        HDStepCountDO hdStepCountDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDStepCountDO.class);
                                        // Keeps the first 10 characters of the time, so a
                                        // "yyyy-MM-dd HH:mm:ss" value shows only its date part. A
                                        // shorter time string would throw
                                        // StringIndexOutOfBoundsException. The entry's id is kept
                                        // for deletion.
                                        list.add(new StepCountListVO(
                                                hdStepCountDO.getTime().substring(0, 10),
                                                hdStepCountDO.getStepNumber(),
                                                entity.getTimeList().get(i).getId()
                                        ));
                                    }
                                }
                                mView.updateData(list);
                                // Moves the offset to 10, so the next getMoreData asks for the
                                // second page.
                                mPos += MORE_SIZE;
                                mView.finishViewUpdateData();
                            }

                        })
        );
    }

    @Override
    public void getMoreData() {
        // Captures the refresh counter at request time for the stale check in doThing.
        final int refreshCount = mRefreshCount;
        HealthDataPageDTO dto = new HealthDataPageDTO(
                ShareConfig.getPhone(mContext),
                ShareConfig.getToken(mContext),
                HealthCardType.SPORT,
                String.valueOf(mPos),
                String.valueOf(MORE_SIZE)
        );
        compositeDisposable.add(
                RetrofitManager.getInstance().mApiService.getHealthDataPage(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                            @Override
                            public void doThing(BaseMessage<List<HealthDataDO>> value) {
                                List<StepCountListVO> list = new ArrayList<>();
                                Gson gson = new Gson();
                                for (HealthDataDO entity : value.getResult()) {
                                    for (int i = 0; i < entity.getTimeList().size(); i++) {
                                        HDStepCountDO hdStepCountDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDStepCountDO.class);
                                        list.add(new StepCountListVO(
                                                hdStepCountDO.getTime().substring(0, 10),
                                                hdStepCountDO.getStepNumber(),
                                                entity.getTimeList().get(i).getId()
                                        ));
                                    }
                                }
                                // If updateData ran in the meantime, say the captured value is 3
                                // but mRefreshCount is now 4, the page belongs to the old list. It
                                // is dropped and mPos is left as the refresh set it.
                                // finishViewMoreData still runs, so the view's load-more state
                                // ends either way.
                                if (refreshCount == mRefreshCount) {
                                    mView.showMoreData(list);
                                    mPos += MORE_SIZE;
                                }
                                mView.finishViewMoreData();
                            }
                        })
        );
    }

    @Override
    public void deleteData(List<Integer> idList) {
        // An empty selection sends no request and only shows a prompt asking the user to choose.
        if (idList.isEmpty()) {
            mView.showMsg("请选择");
        } else {
            // Ids are joined with a comma after each one, so [3, 7] becomes "3,7," including the
            // trailing comma.
            String id = "";
            for (Integer i : idList) {
                id += i + ",";
            }
            DelHealthDataDTO dto = new DelHealthDataDTO(
                    ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext),
                    HealthCardType.SPORT,
                    id
            );
            compositeDisposable.add(
                    RetrofitManager.getInstance().mApiService.delHealthData(dto)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new MyDisposableObserver<BaseMessage<String>>(mContext, mView) {

                                @Override
                                public void doThing(BaseMessage<String> value) {
                                    System.out.println(">>>>>>>>>>>>>>>>>>>>value :" + value.getResult());
                                    // Once doThing receives the delete response, the view is asked
                                    // to refresh itself; the local list is not edited here.
                                    mView.showUpdateView();
                                }
                            })
            );
        }
    }

}
