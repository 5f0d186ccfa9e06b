/*
 * Drives the body-fat screen: it fetches a week, month or year of body-fat readings, turns them
 * into line-chart points, and then shows the latest point as the current reading with a status and
 * percent from BodyFatStatus. getBodyFatHistory turns the TimeUnit and pos into dates with
 * PosTimeConverter and runs a request on the io scheduler, handling the reply on the Android main
 * thread. The reply becomes a LineChartHistoryVO, whose last tag goes to getCurrentBodyFat. That
 * method fetches user info to get the sex, then formats and rates the tagged entity. Every
 * subscription is added to compositeDisposable. onStart separately builds three labelled series
 * from fixed in-memory arrays.
 */
package com.renvoro.health.customer100.ui.health.presenter.fat;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.MyDisposableObserver2;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.app.UserInfoAPI;
import com.renvoro.health.customer100.ui.health.contract.BodyFatContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyFatDO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyFatYearDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.entity.UserHealthInfoEntity;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BodyFatStatus;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.ui.health.utils.PosTimeConverter;
import com.renvoro.health.customer100.utils.FormatUtil;
import com.renvoro.health.customer100.view.LineChartView;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class BodyFatPresenter extends BodyFatContract.Presenter {


    /**
     * Fixed weekly values; onStart pairs each one with the label at the same index in
     * dataArrNameWeek.
     */
    private float[] dataArrWeek = {200.10f, 200.90f, 300.00f, -20.00f, 50.00f, -80.00f, 200.00f};

    private String[] dataArrNameWeek = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private float[] dataArrWeek2 = {20.10f, 20.90f, 100.00f, -200.00f, 58.00f, -80.00f, 800.00f};

    private String[] dataArrNameWeek2 = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private List<LineChartView.Data> datasWeek = new ArrayList<>();

    /**
     * Holds 31 values, matching the 31 labels in dataArrNameMouth; a shorter label array would
     * make onStart's label loop overrun it.
     */
    private float[] dataArrMouth = {200.10f, 200.90f, 300.00f, -20.00f, 50.00f, -80.00f, 200.00f, 100.00f, 300.00f, 50.00f, 200.00f, 150.00f, 160.00f, 100.00f, 300.00f, 50.00f, 200.00f, 150.00f, 505.00f, 50.00f, 200.00f, 100.00f, 150.00f, 150.00f, 200.10f, 200.90f, 300.00f, -20.00f, 50.00f, -80.00f, 20.00f};

    private String[] dataArrNameMouth = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07", "08/08", "08/09", "08/10", "08/11",
            "08/12", "08/13", "08/14", "08/15", "08/16", "08/17", "08/18", "08/19", "08/20", "08/21", "08/22", "08/23", "08/24", "08/25", "08/26",
            "08/27", "08/28", "08/29", "08/30", "08/31"};

    private List<LineChartView.Data> datasMouth = new ArrayList<>();

    /**
     * Holds 12 values, one for each label "1" to "12" in dataArrNameYear.
     */
    private float[] dataArrYear = {2000.10f, 2000.90f, 3000.00f, -200.00f, 500.00f, -810.00f, 2210.00f, 1220.00f, 3220.00f, 5200.00f, 2000.00f, 1502.00f};

    private String[] dataArrNameYear = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    private List<LineChartView.Data> datasYear = new ArrayList<>();
    private static Random sRandom = new Random();

    /**
     * The server's yyyy-MM-dd HH:mm:ss strings are parsed with mSimpleDateFormatShow3, then
     * reformatted with this pattern for the chart title range.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow2 = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Because of Locale.CHINA, the "a" field prints the Chinese AM/PM marker, so the placeholder
     * suffix appended in getCurrentBodyFat uses the same style.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/M/d ah:mm", Locale.CHINA);
    private SimpleDateFormat mSimpleDateFormatEmpty = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);


    @Override
    public void onStart() {
        // The base presenter's onStart runs first, before the series are rebuilt.
        super.onStart();

        // Clearing first keeps repeated onStart calls from appending a second copy of the points.
        datasWeek.clear();
        for (float v : dataArrWeek) {
            LineChartView.Data data = new LineChartView.Data(v);
            datasWeek.add(data);
        }

        // The counter walks the label array in step with the list, so the point at index n gets
        // label n.
        int i = 0;
        for (LineChartView.Data graphDataModels : datasWeek) {
            graphDataModels.setXName(dataArrNameWeek[i]);
            i++;
        }

        datasMouth.clear();
        for (float v : dataArrMouth) {
            LineChartView.Data data = new LineChartView.Data(v);
            datasMouth.add(data);
        }

        int j = 0;
        for (LineChartView.Data graphDataModels : datasMouth) {
            graphDataModels.setXName(dataArrNameMouth[j]);
            j++;
        }

        datasYear.clear();
        for (float v : dataArrYear) {
            LineChartView.Data data = new LineChartView.Data(v);
            datasYear.add(data);
        }

        int k = 0;
        for (LineChartView.Data graphDataModels : datasYear) {
            graphDataModels.setXName(dataArrNameYear[k]);
            k++;
        }
    }

    @Override
    public void getBodyFatHistory(TimeUnit timeUnit, @IntRange(to = 0) int pos) {
        // A year request sends only the start date and yields one point per returned entity, while
        // other units send a start and end date and yield one point per calendar day.
        if (TimeUnit.YEAR == timeUnit) {
            HealthDataYearDTO dto = new HealthDataYearDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), PosTimeConverter.convert(timeUnit, pos).getStartDate(), HealthCardType.BLOOD_LIPIDS);
            compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthDataBodyFatYear(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HDBodyFatYearDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HDBodyFatYearDO>> value) {
                            ArrayList<LineChartView.Data> result2 = new ArrayList<>();
                            int i = 0;
                            for (HDBodyFatYearDO entity : value.getResult()) {
                                // The counter is incremented before use, so the x labels are
                                // 1-based: the first entity is "1", the third is "3".
                                i += 1;
                                result2.add(new LineChartView.Data((float) entity.getBodyFat(), String.valueOf(i), entity));
                            }
                            // For a year, the chart title is the converter's start-date string as
                            // returned, with no reformatting.
                            LineChartHistoryVO vo2 = new LineChartHistoryVO(PosTimeConverter.convert(timeUnit, pos).getStartDate(), result2);
                            // The history's last tag is an HDBodyFatYearDO here, so the
                            // current-reading panel takes the year branch of getCurrentBodyFat;
                            // that request finishes asynchronously, after the history below is
                            // shown.
                            getCurrentBodyFat(vo2.getLastItemTag());
                            mView.showBodyFatHistory(vo2);
                            mView.setTimePos(pos);
                        }
                    }));
        } else {
            HealthDataDTO dto = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), HealthCardType.BLOOD_LIPIDS, PosTimeConverter.convert(timeUnit, pos).getStartDate(), PosTimeConverter.convert(timeUnit, pos).getEndDate());
            compositeDisposable.add(RetrofitManager.getInstance().mApiService.getHealthData(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HealthDataDO>> value) {
                            // With no readings, every day in the range still gets a zero-valued
                            // point, holding a placeholder HDBodyFatDO built from the day string,
                            // so the chart keeps its full width.
                            if (value.getResult().isEmpty()) {
                                ArrayList<LineChartView.Data> result1 = new ArrayList<>();
                                List<String> a2BAllDateByDay = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate(), PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);
                                for (String day : a2BAllDateByDay) {
                                    // The first ten characters are the yyyy-MM-dd part; from index
                                    // 5 on, MM-dd becomes MM/dd, so a day ending -08-05 gets the
                                    // label 08/05.
                                    String apiDate = day.substring(0, 10);
                                    result1.add(new LineChartView.Data((float) 0, apiDate.substring(5).replace("-", "/"), new HDBodyFatDO(day)));
                                }
                                LineChartHistoryVO vo1 = null;
                                try {
                                    // The title is the start and end reformatted to yyyy/MM/dd and
                                    // joined with "-"; a ParseException here leaves vo1 null.
                                    vo1 = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-" +
                                            mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), result1);
                                    getCurrentBodyFat(vo1.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mView.showBodyFatHistory(vo1);
                                mView.setTimePos(pos);
                                // Shows a fixed message after the zero-filled chart has been
                                // shown.
                                mView.showMsg("没有数据");
                            } else {
                                ArrayList<LineChartView.Data> result = new ArrayList<>();
                                Gson gson = new Gson();
                                List<String> a2BAllDateByDay = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate(), PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);
                                // Results are matched from the end of the list; days without data get an empty entry
                                int i = value.getResult().size() - 1;
                                // Days are walked in the order the converter returns them while i
                                // walks the results from last to first, so matching needs the days
                                // oldest-first and the results newest-first. For example, with
                                // results [08/03, 08/01], i starts at 1 and 08/01 matches result
                                // 1, 08/02 gets a zero point, 08/03 matches result 0, and i drops
                                // to -1. From then on every remaining day is zero-filled.
                                for (String day : a2BAllDateByDay) {
                                    String apiDate = day.substring(0, 10);
                                    if (i >= 0 && apiDate.compareTo(value.getResult().get(i).getDay().trim()) == 0) {
                                        // Only the first entry of the day's time list is used; its
                                        // equipment data is a JSON string that Gson decodes into
                                        // HDBodyFatDO.
                                        HDBodyFatDO entity = gson.fromJson(value.getResult().get(i).getTimeList().get(0).getEquipmentData(), HDBodyFatDO.class);
                                        // The chart value is the entity's body-fat string parsed
                                        // as a float; the entity itself is kept as the point's
                                        // tag.
                                        result.add(new LineChartView.Data(Float.parseFloat(entity.getBodyFat()), apiDate.substring(5).replace("-", "/"), entity));
                                        i -= 1;
                                    } else {
                                        result.add(new LineChartView.Data((float) 0, apiDate.substring(5).replace("-", "/"), new HDBodyFatDO(day)));
                                    }
                                }

                                LineChartHistoryVO vo1 = null;
                                try {
                                    vo1 = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-" +
                                            mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), result);

                                    getCurrentBodyFat(vo1.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mView.showBodyFatHistory(vo1);
                                mView.setTimePos(pos);
                            }
                        }
                    }));
        }

    }

    @Override
    public void getCurrentBodyFat(Object entity) {
        // Each call issues a fresh user-info request, because the sex decides the status
        // thresholds.
        compositeDisposable.add(UserInfoAPI.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MyDisposableObserver2<UserHealthInfoEntity>(mContext, mView) {
                    @Override
                    public void doThing(UserHealthInfoEntity value) {
                        boolean isMan = value.isMan();
                        // Dispatches on the tag's runtime type: a daily HDBodyFatDO carries the
                        // body fat as a string, while a yearly HDBodyFatYearDO carries a number.
                        // Any other object shows nothing.
                        if (entity instanceof HDBodyFatDO) {
                            HDBodyFatDO hdBodyFatDO = (HDBodyFatDO) entity;
                            try {
                                String resultDate;
                                resultDate = " 上午12:00";
                                // An entity that reports empty gets only its date formatted, with
                                // the fixed morning-midnight suffix appended; otherwise the full
                                // time is formatted with its AM/PM marker.
                                if (hdBodyFatDO.isEmpty()) {
                                    Date rDate = mSimpleDateFormatShow3.parse(hdBodyFatDO.getTime());
                                    resultDate = mSimpleDateFormatEmpty.format(rDate) + resultDate;
                                } else {
                                    resultDate = mSimpleDateFormat.format(mSimpleDateFormatShow3.parse(hdBodyFatDO.getTime()));
                                }
                                // The body-fat percent is divided by 100 before rating, so 22.5 is
                                // passed to BodyFatStatus as 0.225; an unparsable string throws
                                // NumberFormatException, which the catch below absorbs.
                                mView.showBodyFat(resultDate, hdBodyFatDO.getBodyFat(),
                                        BodyFatStatus.getBodyFatStatus(isMan, Float.parseFloat(hdBodyFatDO.getBodyFat()) / 100),
                                        BodyFatStatus.assignPercent(isMan, Float.parseFloat(hdBodyFatDO.getBodyFat()) / 100));
                            } catch (ParseException | NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else if (entity instanceof HDBodyFatYearDO) {
                            HDBodyFatYearDO hdBodyFatYearDO = (HDBodyFatYearDO) entity;
                            try {
                                // The value shown goes through FormatUtil.formatOnePoint, while
                                // the status and percent use the raw number divided by 100.0.
                                mView.showBodyFat(mSimpleDateFormat.format(mSimpleDateFormatShow3.parse(hdBodyFatYearDO.getTime())),
                                        FormatUtil.formatOnePoint(hdBodyFatYearDO.getBodyFat()),
                                        BodyFatStatus.getBodyFatStatus(isMan, (float) (hdBodyFatYearDO.getBodyFat() / 100.0)),
                                        BodyFatStatus.assignPercent(isMan, (float) (hdBodyFatYearDO.getBodyFat() / 100.0)));
                            } catch (ParseException | NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }

}
