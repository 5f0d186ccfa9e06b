/*
 * Drives a paged sleep-record list: updateData loads the first page, getMoreData appends later
 * pages, and deleteData removes selected records by id. Each fetch sends phone, token, the SLEEP
 * card type, an offset and a page size, then turns every time-list entry of every returned record
 * into one SleepListVO row. updateData and getMoreData share mPos (the next offset) and
 * mRefreshCount (a refresh generation), so a page that was still loading when a refresh began is
 * dropped. onStart separately fills mData with 600 generated rows.
 */
package com.renvoro.health.customer100.ui.health.presenter.sleep;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.SleepListVO;
import com.renvoro.health.customer100.ui.health.contract.SleepListContract;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.entity.HDSleepDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.utils.FormatUtil;
import com.renvoro.health.customer100.utils.SimpleTimeUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SleepListPresenter extends SleepListContract.Presenter {

    /**
     * Filled only by initDemoData; the network paths build their own lists and hand them to the
     * view instead of touching this one.
     */
    private List<SleepListVO> mData = new ArrayList<>();
    /**
     * Formats every row date as yyyy-MM-dd; it is used from onStart and from the response
     * handlers, which observeOn moves to the main thread.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();
    /**
     * Offset of the next page to request: reset to 0 by updateData and advanced by MORE_SIZE after
     * each page that is shown.
     */
    private int mPos = 0;
    /**
     * Refresh generation; getMoreData captures it before its request and compares afterwards to
     * detect a refresh that happened in between.
     */
    private int mRefreshCount = 0;
    /**
     * Used both as the page size sent to the server and as the step added to mPos.
     */
    private static final int MORE_SIZE = 10;

    /**
     * Builds one row per day starting tomorrow, with random deep and light durations and a random
     * count from 0 to 4; the row id is the loop index.
     */
    private void initDemoData() {
        Calendar ca = Calendar.getInstance();
        for (int i = 0; i < 600; i++) {
            ca.add(Calendar.DATE, 1);// 获得后一天
            Date date = ca.getTime();
            // nextInt(8 * 3600) gives 0 to 28799 seconds, so each duration stays under eight
            // hours.
            int secDeep = mRandom.nextInt(8 * 3600);
            int secS = mRandom.nextInt(8 * 3600);
            mData.add(new SleepListVO(mFormat.format(date),
                    SimpleTimeUtils.getHourPosition(secDeep) + "h" + SimpleTimeUtils.getMinutePosition(secDeep) + "min",
                    SimpleTimeUtils.getHourPosition(secS) + "h" + SimpleTimeUtils.getMinutePosition(secS) + "min",
                    mRandom.nextInt(5) + "次", i
            ));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initDemoData();
    }

    @Override
    public void updateData() {
        // Offset and generation change before the request is sent, so any getMoreData already in
        // flight sees a different count and discards its page.
        mPos = 0;
        mRefreshCount++;
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                , HealthCardType.SLEEP, "0", String.valueOf(MORE_SIZE));
        compositeDisposable.add(RetrofitManager.getInstance().mApiService
                .getHealthDataPage(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> listBaseMessage) {
                        List<SleepListVO> list = new ArrayList<>();

                        Gson gson = new Gson();
                        for (HealthDataDO entity : listBaseMessage.getResult()) {
                            for (int i = 0; i < entity.getTimeList().size(); i++) {
                                // Each time-list entry carries its sleep figures as a JSON string
                                // in equipmentData, parsed here into HDSleepDO.
                                HDSleepDO hdSleepDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDSleepDO.class);

                                String itemDate = "";
                                try {
                                    // If the time string cannot be parsed the row is still added,
                                    // with itemDate left at its initial value.
                                    itemDate = mFormat.format(FormatUtil.parseDate(hdSleepDO.getTime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // minutes to seconds
                                int secDeep = (int) (Float.parseFloat(hdSleepDO.getDeepSleep())*60);
                                // Float parsing allows fractional minutes and the cast truncates:
                                // "90.5" becomes 5430 seconds.
                                int secS = (int) (Float.parseFloat(hdSleepDO.getLightSleep())*60);
                                // One row per time-list entry, so a record with three entries
                                // yields three rows; the id comes from the entry, not the record,
                                // and is what deleteData later sends.
                                list.add(new SleepListVO(itemDate,
                                        SimpleTimeUtils.getHourPosition(secDeep) + "h" + SimpleTimeUtils.getMinutePosition(secDeep) + "min",
                                        SimpleTimeUtils.getHourPosition(secS) + "h" + SimpleTimeUtils.getMinutePosition(secS) + "min",
                                        hdSleepDO.getSober() + "次",
                                        entity.getTimeList().get(i).getId()
                                ));
                            }
                        }
                        // The list replaces the view's data, then mPos moves to 10 so the next
                        // getMoreData asks for offset 10.
                        mView.updateData(list);
                        mPos = mPos + MORE_SIZE;
                        mView.finishViewUpdateData();
                    }
                }));
    }

    @Override
    public void getMoreData() {
        // Captured now so the check after the response can tell whether updateData ran while this
        // page was loading.
        final int refreshCount = mRefreshCount;
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                , HealthCardType.SLEEP, String.valueOf(mPos), String.valueOf(MORE_SIZE));
        compositeDisposable.add(RetrofitManager.getInstance().mApiService
                .getHealthDataPage(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> listBaseMessage) {
                        List<SleepListVO> list = new ArrayList<>();
                        Gson gson = new Gson();
                        for (HealthDataDO entity : listBaseMessage.getResult()) {
                            for (int i = 0; i < entity.getTimeList().size(); i++) {
                                HDSleepDO hdSleepDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDSleepDO.class);

                                String itemDate = "";
                                try {
                                    itemDate = mFormat.format(FormatUtil.parseDate(hdSleepDO.getTime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // minutes to seconds
                                int secDeep = (int) (Float.parseFloat(hdSleepDO.getDeepSleep())*60);
                                int secS = (int) (Float.parseFloat(hdSleepDO.getLightSleep())*60);
                                list.add(new SleepListVO(itemDate,
                                        SimpleTimeUtils.getHourPosition(secDeep) + "h" + SimpleTimeUtils.getMinutePosition(secDeep) + "min",
                                        SimpleTimeUtils.getHourPosition(secS) + "h" + SimpleTimeUtils.getMinutePosition(secS) + "min",
                                        hdSleepDO.getSober() + "次",
                                        entity.getTimeList().get(i).getId()
                                ));
                            }
                        }

                        // Example: mPos is 10 and this request starts with count 1; if updateData
                        // runs before the reply, the count becomes 2, the page is not shown and
                        // mPos stays as the refresh left it.
                        if (refreshCount == mRefreshCount) {
                            mView.showMoreData(list);
                            mPos = mPos + MORE_SIZE;
                        }
                        // Called in both cases so the view ends its loading state even when the
                        // page was dropped.
                        mView.finishViewMoreData();
                    }
                }));
    }

    @Override
    public void deleteData(List<Integer> idList) {
        // An empty selection shows a message and sends no request.
        if (idList.isEmpty()) {
            mView.showMsg("请选择");
            return;
        }
        // Ids are joined with a trailing comma: [3, 7] becomes "3,7,".
        StringBuilder id = new StringBuilder();
        for (Integer i : idList) {
            id.append(i).append(",");
        }

        DelHealthDataDTO dto = new DelHealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                , HealthCardType.SLEEP, id.toString());
        compositeDisposable.add(RetrofitManager.getInstance().mApiService
                .delHealthData(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<String>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<String> value) {
                        System.out.println(">>>>>>>>>>>>>>>>>>>>value :" + value.getResult());
                        // On a response the view is told to reload rather than removing rows
                        // locally.
                        mView.showUpdateView();
                    }
                }));
    }
}
