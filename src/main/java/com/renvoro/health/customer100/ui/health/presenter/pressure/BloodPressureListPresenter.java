/*
 * Fetches pages of blood pressure records from the API, turns each day's record into a list item
 * holding a formatted date and that day's readings, and hands the result to the view. updateData
 * restarts paging at offset 0 and bumps mRefreshCount. getMoreData requests the page at mPos and
 * appends it only if no refresh began while it was in flight. mPos is state shared by both, and
 * each accepted page moves it forward by MORE_SIZE. deleteData sends the selected reading ids for
 * removal and then asks the view to reload.
 */
package com.renvoro.health.customer100.ui.health.presenter.pressure;

import android.os.Handler;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.BloodPressureListItemVO;
import com.renvoro.health.customer100.ui.health.adapter.BloodPressureListVO;
import com.renvoro.health.customer100.ui.health.contract.BloodPressureListContract;
import com.renvoro.health.customer100.ui.health.dto.DelHealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataPageDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodPressureDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.utils.FormatUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class BloodPressureListPresenter extends BloodPressureListContract.Presenter {

    /**
     * Only initDemoData touches this list, and only to clear it; server pages go straight to the
     * view instead.
     */
    private List<BloodPressureListVO> mData = new ArrayList<>();
    /**
     * Renders the day value parsed by FormatUtil.parseDateHalf as year-month-day text in the
     * device's default locale.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * h is the 12-hour clock, so the marker is written before a 12-hour time, e.g. "下午2:30"; the
     * marker text comes from this locale.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("ah:mm", Locale.CHINA);
    private Random mRandom = new Random();
    private Handler mHandler = new Handler();

    /**
     * Page size sent with every request, and also the step by which mPos advances after each
     * accepted page.
     */
    private static final int MORE_SIZE = 10;
    /**
     * Offset of the next page to request: updateData sets it to 0, and it becomes 10, 20, 30 as
     * pages are accepted.
     */
    private int mPos = 0;
    /**
     * Counts refreshes so that a getMoreData response can tell whether a refresh started after its
     * request went out.
     */
    private int mRefreshCount = 0;

    // Steps through demo dates and random values; nothing is added to mData
    private void initDemoData() {
        mPos = 0;
        mData.clear();
        Calendar calendar = Calendar.getInstance();
        // Each of the 600 passes moves the calendar one day ahead, sets a morning hour in 0–11 and
        // then an afternoon hour in 12–23, and draws two values in 0–300.
        for (int i = 0; i < 600; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            calendar.set(Calendar.HOUR_OF_DAY, mRandom.nextInt(12));
            calendar.getTime();

            calendar.set(Calendar.HOUR_OF_DAY, mRandom.nextInt(12) + 12);
            calendar.getTime();
            mRandom.nextInt(301);
            mRandom.nextInt(301);
        }
    }

    @Override
    public void updateData() {
        // Resetting the offset and incrementing mRefreshCount here marks any getMoreData response
        // still in flight as stale.
        mPos = 0;
        mRefreshCount++;
        // Asks for offset "0" and MORE_SIZE entries of the blood pressure card type, using the
        // stored phone and token.
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                , HealthCardType.BLOOD_PRESSURE, "" + 0, String.valueOf(MORE_SIZE));
        // The request runs on an io thread and doThing runs on the main thread, so view calls and
        // mPos changes happen there. The subscription is kept in compositeDisposable.
        compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataPage(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> value) {
                        List<BloodPressureListVO> list = new ArrayList<>();
                        Gson gson = new Gson();
                        // Each returned day becomes one list item, in server order.
                        for (HealthDataDO entity : value.getResult()) {
                            String date = "";
                            try {
                                // If the day text fails to parse, date stays empty and the day is
                                // still listed.
                                date = mDateFormat.format(FormatUtil.parseDateHalf(entity.getDay()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            List<BloodPressureListItemVO> listItemVOs = new ArrayList<>();
                            for (int i = 0; i < entity.getTimeList().size(); i++) {
                                // Each reading's equipmentData is a JSON string, decoded here into
                                // the pressure values and the time of the reading.
                                HDBloodPressureDO hdBloodPressureDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDBloodPressureDO.class);
                                String itemDate = "";
                                try {
                                    itemDate = mTimeFormat.format(FormatUtil.parseDate(hdBloodPressureDO.getTime()));
                                    // Only one marker is replaced, and AM is checked first, so
                                    // "AM9:05" becomes "上午9:05". Text that already carries the
                                    // locale's own marker has neither, so it passes unchanged.
                                    if (itemDate.contains("AM"))
                                        itemDate = itemDate.replace("AM", "上午");
                                    else if (itemDate.contains("PM"))
                                        itemDate = itemDate.replace("PM", "下午");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // A reading whose time fails to parse keeps an empty time label,
                                // but its pressures and id are still listed.
                                listItemVOs.add(new BloodPressureListItemVO(itemDate, hdBloodPressureDO.getHighPressure()
                                        , hdBloodPressureDO.getLowPressure(), entity.getTimeList().get(i).getId()));
                            }
                            BloodPressureListVO bloodPressureListVO = new BloodPressureListVO(date, listItemVOs);
                            list.add(bloodPressureListVO);
                        }
                        // The refreshed page replaces the view's list, and mPos then becomes 10
                        // however many days came back.
                        mView.updateData(list);
                        mPos = mPos + MORE_SIZE;
                        mView.finishViewUpdateData();
                    }
                }));
    }


    @Override
    public void getMoreData() {
        // Snapshot of the refresh counter taken when the request is sent, and compared in the
        // callback.
        final int refreshCount = mRefreshCount;
        HealthDataPageDTO dto = new HealthDataPageDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                , HealthCardType.BLOOD_PRESSURE, "" + mPos, String.valueOf(MORE_SIZE));
        compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataPage(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> value) {
                        List<BloodPressureListVO> list = new ArrayList<>();
                        Gson gson = new Gson();
                        for (HealthDataDO entity : value.getResult()) {
                            String date = "";
                            try {
                                date = mDateFormat.format(FormatUtil.parseDateHalf(entity.getDay()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            List<BloodPressureListItemVO> listItemVOs = new ArrayList<>();
                            for (int i = 0; i < entity.getTimeList().size(); i++) {
                                HDBloodPressureDO hdBloodPressureDO = gson.fromJson(entity.getTimeList().get(i).getEquipmentData(), HDBloodPressureDO.class);
                                String itemDate = "";
                                try {
                                    itemDate = mTimeFormat.format(FormatUtil.parseDate(hdBloodPressureDO.getTime()));
                                    if (itemDate.contains("AM"))
                                        itemDate = itemDate.replace("AM", "上午");
                                    else if (itemDate.contains("PM"))
                                        itemDate = itemDate.replace("PM", "下午");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                listItemVOs.add(new BloodPressureListItemVO(itemDate, hdBloodPressureDO.getHighPressure()
                                        , hdBloodPressureDO.getLowPressure(), entity.getTimeList().get(i).getId()));
                            }
                            BloodPressureListVO bloodPressureListVO = new BloodPressureListVO(date, listItemVOs);
                            list.add(bloodPressureListVO);
                        }
                        // A refresh since the request was sent makes this page stale, so it is
                        // dropped and mPos stays as updateData left it. For example, with 3
                        // captured and the counter now at 4, nothing is appended.
                        if (refreshCount == mRefreshCount) {
                            mView.showMoreData(list);
                            mPos = mPos + MORE_SIZE;
                        }
                        // Called whether or not the page was used, so the view's loading state
                        // ends either way.
                        mView.finishViewMoreData();
                    }
                }));
    }

    @Override
    public void deleteData(List<Integer> idList) {
        // An empty selection shows a prompt and sends no request.
        if (idList.isEmpty()) {
            mView.showMsg("请选择");
        } else {
            String id = "";
            // Joins the ids with a comma after each one, so ids 3 and 7 give "3,7,".
            for (Integer i : idList) {
                id += i + ",";
            }
            DelHealthDataDTO dto = new DelHealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext)
                    , HealthCardType.BLOOD_PRESSURE, id);
            compositeDisposable.add(RetrofitManager.getInstance().mApiService.delHealthData(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<String>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<String> value) {
                            System.out.println(">>>>>>>>>>>>>>>>>>>>value :" + value.getResult());
                            // The view is told to reload once the server answers; the response
                            // text is only printed.
                            mView.showUpdateView();
                        }
                    }));
        }
    }
}
