/*
 * Builds the health home screen's card list by chaining Retrofit calls with RxJava. The card
 * settings request decides which card types are shown, and then one health data request per type
 * is sent in a fixed order. Each stage turns the previous response into chart points and issues
 * the next request. All stages share two lists captured by getCardData: resultShow, which holds
 * the shown types, and resultData, which holds the finished cards. The final observer passes
 * resultData to the view on the Android main thread. onStart separately refills a sample point
 * list from two fixed arrays.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.adapter.HealthCardVO;
import com.renvoro.health.customer100.ui.health.contract.HealthContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.entity.CardSettingItemDO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodPressureDO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodSugarDO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyFatDO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyWeightDO;
import com.renvoro.health.customer100.ui.health.entity.HDHeartRateDO;
import com.renvoro.health.customer100.ui.health.entity.HDSleepDO;
import com.renvoro.health.customer100.ui.health.entity.HDStepCountDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.presenter.sugar.BloodSugarPresenter;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.ui.health.utils.PosTimeConverter;
import com.renvoro.health.customer100.ui.mine.bean.UserInfoSend;
import com.renvoro.health.customer100.view.LineChartView;
import com.renvoro.health.customer100.view.LineChartView.Data;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter side of HealthContract; mContext, mView and compositeDisposable used below come from
 * the parent class, and the view is cast to HealthContract.View when the cards are delivered.
 */
public class HealthPresenter extends HealthContract.Presenter {
    public static final String TAG = "HealthPresenter";

    /**
     * Seven sample values that onStart turns into points; the value at index i is paired with the
     * label at the same index in dataArrName.
     */
    private float[] dataArr = {200.1f, 200.9f, 300, -20, 50, -80, 200};
    /**
     * X-axis labels for dataArr, read by the same running index, so this array must be at least as
     * long as dataArr or onStart throws ArrayIndexOutOfBoundsException.
     */
    private String[] dataArrName = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};
    /**
     * Sample points rebuilt on every onStart; getCardData neither reads nor writes this list.
     */
    private List<Data> datas = new ArrayList<>();
    /**
     * Gson instance used only by the step-count stage; every later stage that parses records
     * creates its own local Gson instead.
     */
    private Gson mGson = new Gson();

    /**
     * Output pattern for range titles: a parsed start or end time is rendered as yyyy/MM/dd, and
     * the two are joined with a hyphen.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    /**
     * Pattern used both to parse the start and end strings from PosTimeConverter and to render the
     * day list from getA2BAllDateByDay. The first ten characters of each day are therefore
     * yyyy-MM-dd, which is what the day matching below relies on.
     */
    private SimpleDateFormat mSimpleDateFormatShow3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Clears datas before refilling it, so calling onStart again replaces the sample points
     * instead of appending a second copy.
     */
    @Override
    public void onStart() {
        super.onStart();
        datas.clear();
        // Each float becomes one Data point, in array order; the labels are attached in a second
        // pass.
        for (float l : dataArr) {
            Data data = new Data(l);
            datas.add(data);
        }
        // i walks dataArrName in step with datas, which has the same order and length as dataArr,
        // so point k gets label k.
        int i = 0;
        for (Data d : datas) {
            d.setXName(dataArrName[i++]);
        }
    }

    /**
     * Empty body, so calling it has no effect; card data comes from getCardData instead.
     */
    @Deprecated
    @Override
    public void getTotalStep() {

    }

    /**
     * Sends the settings request, then seven data requests in series: SPORT, HEART_RATE,
     * BODY_WEIGHT, BLOOD_LIPIDS, SLEEP, BLOOD_PRESSURE and BLOOD_SUGAR. Cards are appended in that
     * fixed order whatever order the settings list has. A failed request or an exception thrown in
     * any stage ends the chain with an error, so the later requests are not sent and the card list
     * is not delivered from doThing.
     */
    @Override
    public void getCardData() {
        // Mobile and token are read from ShareConfig at call time; each HealthDataDTO below reads
        // them again when its stage runs.
        UserInfoSend userInfoSend = new UserInfoSend();
        userInfoSend.setMobile(ShareConfig.getPhone(mContext));
        userInfoSend.setToken(ShareConfig.getToken(mContext));

        // Written only by the first stage and read by all later ones; it holds one entry per
        // setting whose type is non-null and whose isShow flag is true.
        List<CardManagementVO> resultShow = new ArrayList<>();
        // Each stage appends at most one card. The list therefore ends with zero to seven cards in
        // request order, and it is what the view finally receives.
        List<HealthCardVO> resultData = new ArrayList<>();

        // Card settings first, then one health data request per card type in turn
        compositeDisposable.add(RetrofitManager.getInstance().mApiService.getCardManagementSetting(userInfoSend)
                .flatMap(new Function<BaseMessage<List<CardSettingItemDO>>, ObservableSource<BaseMessage<List<HealthDataDO>>>>() {
                    // First stage: keeps the shown settings, then sends the SPORT data request for
                    // the week range from PosTimeConverter.convert(TimeUnit.WEEK, 0).
                    @Override
                    public ObservableSource<BaseMessage<List<HealthDataDO>>> apply(BaseMessage<List<CardSettingItemDO>> listBaseMessage) throws Exception {
                        // getResult is iterated directly, so a null result list throws here and
                        // ends the chain with an error before any data request is sent.
                        for (CardSettingItemDO entity : listBaseMessage.getResult()) {
                            HealthCardType healthCardType = entity.getHealthCardType();
                            // Settings whose type is null or that are hidden are left out of
                            // resultShow, so no later stage builds a card for them even when data
                            // comes back.
                            if (null != healthCardType && entity.isShow()) {
                                resultShow.add(new CardManagementVO(healthCardType, entity.isShow()));
                            }
                        }

                        // Requests from getStartDate to getEndDate of the week range. Every later
                        // stage asks for the same range and builds its days from the same range,
                        // so all cards share one set of x-axis labels.
                        HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.SPORT, PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate());
                        return RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO);
                    }
                }).flatMap(new Function<BaseMessage<List<HealthDataDO>>, ObservableSource<BaseMessage<List<HealthDataDO>>>>() {
                    // Second stage: builds the sport card from the step-count response, then sends
                    // the HEART_RATE request.
                    @Override
                    public ObservableSource<BaseMessage<List<HealthDataDO>>> apply(BaseMessage<List<HealthDataDO>> listBaseMessage) throws Exception {
                        // If SPORT is not in resultShow, the response is ignored and no sport card
                        // is added. The break below means a duplicate SPORT entry still yields one
                        // card.
                        for (CardManagementVO vo : resultShow) {
                            if (vo.getHealthCardType().equals(HealthCardType.SPORT) && vo.isSelect()) {
                                // Empty response: every day in the range gets a zero point
                                // carrying a placeholder HDStepCountDO built from that day's full
                                // date string.
                                if (listBaseMessage.getResult().isEmpty()) {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    // Day list for the range. Its items are rendered by
                                    // mSimpleDateFormatShow3, so each starts with yyyy-MM-dd
                                    // followed by a time part.
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    for (String date10 : dateList) {
                                        // Example: a day string yyyy-MM-dd HH:mm:ss gives d =
                                        // yyyy-MM-dd. d.substring(5) with hyphens replaced then
                                        // gives the axis label MM/dd.
                                        String d = date10.substring(0, 10);
                                        dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDStepCountDO(date10)));

                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        // The title reparses start and end with
                                        // mSimpleDateFormatShow3 and gives yyyy/MM/dd-yyyy/MM/dd.
                                        // Only the point list from result is handed to the card
                                        // below.
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // The card copies drawable, alias and aliasEN from the card
                                    // type and takes result's point list, which has one point per
                                    // day in the range.
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                } else {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    // pos starts at the last server entry and moves toward the
                                    // first; a value below zero means every entry has been placed.
                                    int pos = listBaseMessage.getResult().size() - 1;
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        // An entry is used only when its trimmed day equals d
                                        // exactly, and pos moves only on a match. Entries must
                                        // therefore come in the reverse of dateList's order for
                                        // all of them to be placed. Example: with days D0 to D6
                                        // and entries [D5, D2], pos 1 matches at D2 and pos 0
                                        // matches at D5, giving five zeros and two values. With
                                        // [D2, D5], D5 matches first and D2 is never reached.
                                        if (pos >= 0 && d.compareTo(listBaseMessage.getResult().get(pos).getDay().trim()) == 0) {
                                            // Only the first timeList item of a day is read. Its
                                            // equipmentData JSON string is parsed into the step
                                            // record, so a day with an empty timeList throws
                                            // IndexOutOfBoundsException.
                                            HDStepCountDO data120 = mGson.fromJson(listBaseMessage.getResult().get(pos).getTimeList().get(0).getEquipmentData(), HDStepCountDO.class);
                                            // getStepNumber must be an integer string; anything
                                            // else throws NumberFormatException, which ends the
                                            // chain with an error.
                                            dataResult.add(new Data(Integer.parseInt(data120.getStepNumber()), d.substring(5).replace("-", "/"), data120));
                                            // Consumes the matched entry, so the next day is
                                            // compared with the entry before it.
                                            pos--;
                                        } else {
                                            // No entry for this day: a zero point with a
                                            // placeholder record keeps the point count equal to
                                            // the number of days.
                                            dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDStepCountDO(date10)));
                                        }
                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                }
                                // Stops at the first SPORT entry in resultShow.
                                break;
                            }
                        }
                        // Sent whether or not a sport card was built, so every stage runs once per
                        // getCardData call.
                        HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.HEART_RATE, PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate());
                        return RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO);
                    }
                }).flatMap(new Function<BaseMessage<List<HealthDataDO>>, ObservableSource<BaseMessage<List<HealthDataDO>>>>() {
                    // Third stage: builds the heart rate card with the same per-day matching as
                    // the sport stage, then sends the BODY_WEIGHT request.
                    @Override
                    public ObservableSource<BaseMessage<List<HealthDataDO>>> apply(BaseMessage<List<HealthDataDO>> listBaseMessage) throws Exception {
                        for (CardManagementVO vo : resultShow) {
                            if (vo.getHealthCardType().equals(HealthCardType.HEART_RATE) && vo.isSelect()) {
                                // No heart rate data: zero points with placeholder HDHeartRateDO
                                // records, one per day.
                                if (listBaseMessage.getResult().isEmpty()) {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDHeartRateDO(date10)));

                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                } else {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    Gson gson = new Gson();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    // Same reverse walk over the server entries as in the sport
                                    // stage.
                                    int pos = listBaseMessage.getResult().size() - 1;
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        if (pos >= 0 && d.compareTo(listBaseMessage.getResult().get(pos).getDay().trim()) == 0) {
                                            // Parses the first reading of the matched day into a
                                            // heart rate record.
                                            HDHeartRateDO data120 = gson.fromJson(listBaseMessage.getResult().get(pos).getTimeList().get(0).getEquipmentData(), HDHeartRateDO.class);
                                            // The value is read with Integer.parseInt, so
                                            // getHeartRate must hold a whole number; a string such
                                            // as 72.5 throws NumberFormatException.
                                            dataResult.add(new Data(Integer.parseInt(data120.getHeartRate()), d.substring(5).replace("-", "/"), data120));
                                            pos--;
                                        } else {
                                            // Missing day: zero value and a fresh placeholder
                                            // record carrying the day string.
                                            dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDHeartRateDO(date10)));
                                        }
                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Appended after the sport card, if any, keeping request order
                                    // in resultData.
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                }
                                break;
                            }
                        }
                        // Next request: BODY_WEIGHT for the same week range.
                        HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BODY_WEIGHT, PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate());
                        return RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO);
                    }
                }).flatMap(new Function<BaseMessage<List<HealthDataDO>>, ObservableSource<BaseMessage<List<HealthDataDO>>>>() {
                    // Fourth stage: builds the body weight card, then sends the BLOOD_LIPIDS
                    // request.
                    @Override
                    public ObservableSource<BaseMessage<List<HealthDataDO>>> apply(BaseMessage<List<HealthDataDO>> listBaseMessage) throws Exception {
                        for (CardManagementVO vo : resultShow) {
                            if (vo.getHealthCardType().equals(HealthCardType.BODY_WEIGHT) && vo.isSelect()) {
                                // No weight data: one zero point per day with a placeholder
                                // HDBodyWeightDO.
                                if (listBaseMessage.getResult().isEmpty()) {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDBodyWeightDO(date10)));

                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                } else {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    Gson gson = new Gson();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    // Same backward index over the server entries; pos only
                                    // decreases on a day match.
                                    int pos = listBaseMessage.getResult().size() - 1;
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        if (pos >= 0 && d.compareTo(listBaseMessage.getResult().get(pos).getDay().trim()) == 0) {
                                            // The equipment JSON of the day's first reading
                                            // becomes the weight record.
                                            HDBodyWeightDO data120 = gson.fromJson(listBaseMessage.getResult().get(pos).getTimeList().get(0).getEquipmentData(), HDBodyWeightDO.class);
                                            // Weight is parsed as a float, so a fractional reading
                                            // keeps its decimals on the chart; a non-numeric
                                            // string throws NumberFormatException.
                                            dataResult.add(new Data(Float.parseFloat(data120.getWeight()), d.substring(5).replace("-", "/"), data120));
                                            pos--;
                                        } else {
                                            // Zero placeholder for a day without an entry.
                                            dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDBodyWeightDO(date10)));
                                        }
                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Body weight card added, carrying the merged point list.
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                }
                                break;
                            }
                        }
                        // Requests BLOOD_LIPIDS; the next stage reads these records as HDBodyFatDO
                        // and plots getBodyFat.
                        HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BLOOD_LIPIDS, PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate());
                        return RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO);
                    }
                }).flatMap(new Function<BaseMessage<List<HealthDataDO>>, ObservableSource<BaseMessage<List<HealthDataDO>>>>() {
                    // Fifth stage: builds the BLOOD_LIPIDS card from body fat records, then sends
                    // the SLEEP request.
                    @Override
                    public ObservableSource<BaseMessage<List<HealthDataDO>>> apply(BaseMessage<List<HealthDataDO>> listBaseMessage) throws Exception {
                        for (CardManagementVO vo : resultShow) {
                            if (vo.getHealthCardType().equals(HealthCardType.BLOOD_LIPIDS) && vo.isSelect()) {
                                // No data: zero points with placeholder HDBodyFatDO records.
                                if (listBaseMessage.getResult().isEmpty()) {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDBodyFatDO(date10)));

                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                } else {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    Gson gson = new Gson();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    // Backward index into the response, consumed only on exact day
                                    // matches.
                                    int pos = listBaseMessage.getResult().size() - 1;
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        if (pos >= 0 && d.compareTo(listBaseMessage.getResult().get(pos).getDay().trim()) == 0) {
                                            // Each matched day's first reading is parsed as
                                            // HDBodyFatDO.
                                            HDBodyFatDO data120 = gson.fromJson(listBaseMessage.getResult().get(pos).getTimeList().get(0).getEquipmentData(), HDBodyFatDO.class);
                                            // The plotted value is getBodyFat parsed as a float.
                                            dataResult.add(new Data(Float.parseFloat(data120.getBodyFat()), d.substring(5).replace("-", "/"), data120));
                                            pos--;
                                        } else {
                                            // Zero placeholder for days without data.
                                            dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDBodyFatDO(date10)));
                                        }
                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Card for BLOOD_LIPIDS with one point per day.
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                }
                                break;
                            }
                        }
                        // Next request: SLEEP for the same week range.
                        HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.SLEEP, PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate());
                        return RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO);
                    }
                }).flatMap(new Function<BaseMessage<List<HealthDataDO>>, ObservableSource<BaseMessage<List<HealthDataDO>>>>() {
                    // Sixth stage: builds the sleep card, then sends the BLOOD_PRESSURE request.
                    @Override
                    public ObservableSource<BaseMessage<List<HealthDataDO>>> apply(BaseMessage<List<HealthDataDO>> listBaseMessage) throws Exception {
                        for (CardManagementVO vo : resultShow) {
                            if (vo.getHealthCardType().equals(HealthCardType.SLEEP) && vo.isSelect()) {
                                // No sleep data: zero points with placeholder HDSleepDO records.
                                if (listBaseMessage.getResult().isEmpty()) {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDSleepDO(date10)));

                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                } else {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    Gson gson = new Gson();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    // Same reverse walk as the earlier stages.
                                    int pos = listBaseMessage.getResult().size() - 1;
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        if (pos >= 0 && d.compareTo(listBaseMessage.getResult().get(pos).getDay().trim()) == 0) {
                                            // The first reading of the matched day is parsed as
                                            // HDSleepDO.
                                            HDSleepDO data120 = gson.fromJson(listBaseMessage.getResult().get(pos).getTimeList().get(0).getEquipmentData(), HDSleepDO.class);
                                            // getTotalSleep is parsed as a float and becomes the
                                            // day's value.
                                            dataResult.add(new Data(Float.parseFloat(data120.getTotalSleep()), d.substring(5).replace("-", "/"), data120));
                                            pos--;
                                        } else {
                                            // Zero placeholder for a day without a sleep entry.
                                            dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDSleepDO(date10)));
                                        }
                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Sleep card added after any cards from the earlier stages.
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                }
                                break;
                            }
                        }
                        // Requests BLOOD_PRESSURE. The observeOn(Schedulers.io()) placed after
                        // this stage moves the next stage onto an io scheduler thread.
                        HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BLOOD_PRESSURE, PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate());
                        return RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseMessage<List<HealthDataDO>>, ObservableSource<BaseMessage<List<HealthDataDO>>>>() {
                    // Seventh stage: builds a two-line blood pressure card, then sends the
                    // BLOOD_SUGAR request.
                    @Override
                    public ObservableSource<BaseMessage<List<HealthDataDO>>> apply(BaseMessage<List<HealthDataDO>> listBaseMessage) throws Exception {
                        for (CardManagementVO vo : resultShow) {
                            if (vo.getHealthCardType().equals(HealthCardType.BLOOD_PRESSURE) && vo.isSelect()) {
                                // No pressure data: a single zero list is built and passed as both
                                // lines below, so both series share the same point objects.
                                if (listBaseMessage.getResult().isEmpty()) {
                                    ArrayList<LineChartView.Data> dataResult = new ArrayList<>();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        dataResult.add(new LineChartView.Data(0, d.substring(5).replace("-", "/"), new HDBloodPressureDO(date10)));
                                    }
                                    DoubleLineChartHistoryVO result = null;
                                    try {
                                        // Same title format as the single-line cards, with
                                        // dataResult given for both the first and the second line.
                                        result = new DoubleLineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult, dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Two-line HealthCardVO constructor: the first list is the
                                    // high series and the second is the low series.
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getOneLineChartDataList(), result.getTwoLineChartDataList()));
                                } else {
                                    // One list per line. Every day adds one point to each list, so
                                    // the two always have equal length and matching MM/dd labels.
                                    ArrayList<LineChartView.Data> dataResultHeight = new ArrayList<>();
                                    ArrayList<LineChartView.Data> dataResultLow = new ArrayList<>();
                                    Gson gson = new Gson();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    int pos = listBaseMessage.getResult().size() - 1;
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        // Same reverse matching as the other stages; one entry
                                        // feeds both lines for its day.
                                        if (pos >= 0 && d.compareTo(listBaseMessage.getResult().get(pos).getDay().trim()) == 0) {
                                            // Both points for the matched day refer to this one
                                            // parsed record.
                                            HDBloodPressureDO data120 = gson.fromJson(listBaseMessage.getResult().get(pos).getTimeList().get(0).getEquipmentData(), HDBloodPressureDO.class);
                                            // High and low pressure are read with
                                            // Integer.parseInt, so both must be whole-number
                                            // strings or the chain ends with an error.
                                            dataResultHeight.add(new LineChartView.Data(Integer.parseInt(data120.getHighPressure()), d.substring(5).replace("-", "/"), data120));
                                            dataResultLow.add(new LineChartView.Data(Integer.parseInt(data120.getLowPressure()), d.substring(5).replace("-", "/"), data120));
                                            pos--;
                                        } else {
                                            // Missing day: zeros on both lines, each with its own
                                            // placeholder HDBloodPressureDO.
                                            dataResultHeight.add(new LineChartView.Data(0, d.substring(5).replace("-", "/"), new HDBloodPressureDO(date10)));
                                            dataResultLow.add(new LineChartView.Data(0, d.substring(5).replace("-", "/"), new HDBloodPressureDO(date10)));
                                        }
                                    }
                                    DoubleLineChartHistoryVO result = null;
                                    try {
                                        // Title as before, with the high list as the first line
                                        // and the low list as the second.
                                        result = new DoubleLineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResultHeight, dataResultLow);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Both series from result are passed to the card, in high then
                                    // low order.
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getOneLineChartDataList(), result.getTwoLineChartDataList()));
                                }
                                break;
                            }
                        }

                        // Last request. Its response reaches doThing on the main thread through
                        // observeOn(AndroidSchedulers.mainThread()).
                        HealthDataDTO healthDataDTO = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BLOOD_SUGAR, PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate());
                        return RetrofitManager.getInstance().mApiService.getHealthData(healthDataDTO);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                    // Builds the blood sugar card, then delivers resultData to the view. Because
                    // this runs on the main thread, the view call below can touch UI; it is made
                    // even when resultData is empty.
                    @Override
                    public void doThing(BaseMessage<List<HealthDataDO>> value) {
                        for (CardManagementVO vo : resultShow) {
                            if (vo.getHealthCardType().equals(HealthCardType.BLOOD_SUGAR) && vo.isSelect()) {
                                // No sugar data: one zero point per day with a placeholder
                                // HDBloodSugarDO whose second argument is false, the same value
                                // used for the after-meal placeholders below.
                                if (value.getResult().isEmpty()) {
                                    ArrayList<Data> dataResult = new ArrayList<>();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    for (String date10 : dateList) {
                                        String d = date10.substring(0, 10);
                                        dataResult.add(new Data(0, d.substring(5).replace("-", "/"), new HDBloodSugarDO(date10, false)));

                                    }
                                    LineChartHistoryVO result = null;
                                    try {
                                        result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResult);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));
                                } else {
                                    // Before-meal and after-meal lists, filled in step so that
                                    // index k in each refers to the same day.
                                    ArrayList<Data> dataResultBefore = new ArrayList<>();
                                    ArrayList<Data> dataResultAfter = new ArrayList<>();
                                    // The container holds both lists and is attached to the
                                    // placeholder points for days without data.
                                    BloodSugarPresenter.HDBloodSugarContainerDO hdBloodSugarContainerDO = new BloodSugarPresenter.HDBloodSugarContainerDO(dataResultBefore, dataResultAfter);
                                    Gson gson = new Gson();
                                    List<String> dateList = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriStartDate(), PosTimeConverter.convert(TimeUnit.WEEK, 0).getOriEndDate(), mSimpleDateFormatShow3);
                                    // Assigned true here, so the block below always runs.
                                    boolean isBeforeMealShow = true;
                                    int pos;
                                    if (isBeforeMealShow) {
                                        // Reverse walk over the server entries, as in the other
                                        // stages.
                                        pos = value.getResult().size() - 1;
                                        for (String date10 : dateList) {
                                            String d = date10.substring(0, 10);
                                            if (pos >= 0 && d.compareTo(value.getResult().get(pos).getDay().trim()) == 0) {
                                                // Only the first reading of the matched day is used;
                                                // its isBeforeMeal flag decides which list gets the
                                                // value.
                                                HDBloodSugarDO data120 = gson.fromJson(value.getResult().get(pos).getTimeList().get(0).getEquipmentData(), HDBloodSugarDO.class);
                                                // A before-meal reading goes into the before list
                                                // with a zero in the after list, and an after-meal
                                                // reading does the opposite. Example: a before-meal
                                                // reading of 5.6 gives 5.6 before and 0 after for
                                                // that day.
                                                if (data120.isBeforeMeal()) {
                                                    dataResultBefore.add(new Data(Float.parseFloat(data120.getBloodGlucose()), d.substring(5).replace("-", "/"), data120));
                                                    dataResultAfter.add(new Data(0, d.substring(5).replace("-", "/"), new HDBloodSugarDO(date10, false)));
                                                } else {
                                                    dataResultBefore.add(new Data(0, d.substring(5).replace("-", "/"), new HDBloodSugarDO(date10, true)));
                                                    // getBloodGlucose is parsed as a float, so decimal
                                                    // readings are plotted as they are.
                                                    dataResultAfter.add(new Data(Float.parseFloat(data120.getBloodGlucose()), d.substring(5).replace("-", "/"), data120));
                                                }
                                                pos--;
                                            } else {
                                                // Only these placeholder points get
                                                // hdBloodSugarContainerDO; points for days with a
                                                // reading are built without it.
                                                dataResultBefore.add(new Data(0, d.substring(5).replace("-", "/"), new HDBloodSugarDO(date10, true), hdBloodSugarContainerDO));
                                                dataResultAfter.add(new Data(0, d.substring(5).replace("-", "/"), new HDBloodSugarDO(date10, false), hdBloodSugarContainerDO));
                                            }
                                        }

                                        LineChartHistoryVO result = null;
                                        try {
                                            // Only dataResultBefore becomes the card's point list;
                                            // the after-meal values are reachable through the
                                            // container on placeholder points.
                                            result = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(TimeUnit.WEEK, 0).getEndDate())), dataResultBefore);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Blood sugar card added last, after all other cards.
                                        resultData.add(new HealthCardVO(vo.getHealthCardType(), vo.getHealthCardType().drawable(), vo.getHealthCardType().alias(), vo.getHealthCardType().aliasEN(), result.getLineChartDataList()));

                                    }

                                }
                                // Only the first BLOOD_SUGAR entry in resultShow builds a card.
                                break;
                            }
                        }
                        ((HealthContract.View) mView).showCardListData(resultData);
                    }
                }));

    }
}
