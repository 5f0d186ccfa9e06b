/*
 * Loads blood-sugar history for a chosen time window and turns it into line-chart points for the
 * view. A request goes out on an IO thread, and the reply is handled on the Android main thread.
 * Year replies are kept as their server container. Day-based replies are expanded into two
 * equal-length before-meal and after-meal point lists, one entry per calendar day. The chosen
 * container is stored in mCacheDO, and changeStateBloodSugarHistory later redraws from it when the
 * meal toggle or selected point changes. getCurrentBloodSugar turns one point's tag into the
 * headline reading, its status and its percentage.
 */
package com.renvoro.health.customer100.ui.health.presenter.sugar;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.BloodSugarContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodSugarContainerYearDO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodSugarDO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodSugarYearDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BloodSugarStatus;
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

/**
 * Relies on mContext, mView and compositeDisposable from the contract's base presenter.
 * Subscriptions are added to compositeDisposable, so their lifetime is tied to that shared
 * container.
 */
public class BloodSugarPresenter extends BloodSugarContract.Presenter {

    private static Random sRandom = new Random();
    /**
     * Each value array is paired by position with the name array after it. onStart indexes the
     * name array with the value's position, so a name array shorter than its value array would
     * throw ArrayIndexOutOfBoundsException.
     */
    private float[] dataArrWeek = new float[]{200.1f, 200.9f, 300, -20, 50, -80, 200f};
    private String[] dataArrNameWeek = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};
    private float[] dataArrWeek2 = new float[]{20.1f, 20.9f, 100, -200, 58, -80, 800f};
    private String[] dataArrNameWeek2 = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private List<LineChartView.Data> datasWeek = new ArrayList<>();
    private float[] dataArrMouth = new float[]{200.1f, 200.9f, 300, -20, 50, -80, 200f, 100,
            300, 50, 200, 150, 160, 100, 300, 50, 200, 150, 505, 50, 200, 100, 150, 150, 200.1f,
            200.9f, 300, -20, 50, -80, 20};
    private String[] dataArrNameMouth = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05",
            "08/06", "08/07", "08/08", "08/09", "08/10", "08/11", "08/12", "08/13",
            "08/14", "08/15", "08/16", "08/17", "08/18", "08/19", "08/20", "08/21",
            "08/22", "08/23", "08/24", "08/25", "08/26", "08/27", "08/28", "08/29",
            "08/30", "08/31"};
    private List<LineChartView.Data> datasMouth = new ArrayList<>();
    private float[] dataArrYear = new float[]{2000.1f, 2000.9f, 3000, -200, 500, -810, 2210f,
            1220f, 3220f, 5200f, 2000f, 1502f};
    private String[] dataArrNameYear = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"
            , "10", "11", "12"};
    private List<LineChartView.Data> datasYear = new ArrayList<>();
    /**
     * mSimpleDateFormatShow3 parses server-style timestamps. Show formats chart titles, and Show4
     * formats the headline time with an am/pm marker. Empty gives the date part for placeholder
     * days, using a fixed Chinese locale.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow2 = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow4 = new SimpleDateFormat("yyyy/M/d ahh:mm", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatEmpty = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);

    /**
     * Holds an HDBloodSugarContainerYearDO, an HDBloodSugarContainerDO, or null.
     * changeStateBloodSugarHistory redraws only from this value, so it must be assigned before
     * that call.
     */
    private Object mCacheDO = null;

    /**
     * Rebuilds the week, month and year point lists from the arrays on every start. Clearing them
     * first stops points from piling up when onStart runs again.
     */
    @Override
    public void onStart() {
        super.onStart();
        datasWeek.clear();
        for (float n : dataArrWeek) {
            LineChartView.Data data = new LineChartView.Data(n);
            datasWeek.add(data);
        }
        // Labels are assigned in a second pass over the list just filled. The list order matches
        // the value array, so point i gets name i (7 week, 31 month and 12 year labels for as many
        // values).
        int index = 0;
        for (LineChartView.Data data : datasWeek) {
            data.setXName(dataArrNameWeek[index++]);
        }

        datasMouth.clear();
        for (float n : dataArrMouth) {
            LineChartView.Data data = new LineChartView.Data(n);
            datasMouth.add(data);
        }
        int index2 = 0;
        for (LineChartView.Data data : datasMouth) {
            data.setXName(dataArrNameMouth[index2++]);
        }

        datasYear.clear();
        for (float n : dataArrYear) {
            LineChartView.Data data = new LineChartView.Data(n);
            datasYear.add(data);
        }
        int index3 = 0;
        for (LineChartView.Data data : datasYear) {
            data.setXName(dataArrNameYear[index3++]);
        }
    }

    /**
     * pos is zero or negative and is turned into a date window by
     * PosTimeConverter.convert(timeUnit, pos). convert is called again wherever a date is needed
     * instead of being cached. The year unit takes one request path, and every other unit takes
     * the day-based path.
     */
    @Override
    public void getBloodSugarHistory(final TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) final int pos) {
        //年度数据
        if (TimeUnit.YEAR == timeUnit) {
            // The year request sends only the window's start date, so the server picks the whole
            // year from it.
            HealthDataYearDTO dto = new HealthDataYearDTO(
                    ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext),
                    PosTimeConverter.convert(timeUnit, pos).getStartDate(),
                    HealthCardType.BLOOD_SUGAR);
            // The observer's doThing runs on the main thread, so it can touch mView directly.
            compositeDisposable.add(
                    RetrofitManager.getInstance().mApiService.getHealthDataBloodSugarYear(dto)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new MyDisposableObserver<BaseMessage<List<HDBloodSugarContainerYearDO>>>(mContext, mView) {
                                @Override
                                public void doThing(BaseMessage<List<HDBloodSugarContainerYearDO>> value) {
                                    List<LineChartView.Data> result = new ArrayList<>();
                                    // Only the first container of the year reply is used. An
                                    // empty result list shows an empty chart.
                                    if (value.getResult().isEmpty()) {
                                        mCacheDO = null;
                                        mView.showBloodSugarHistory(new LineChartHistoryVO(PosTimeConverter.convert(timeUnit, pos).getStartDate(), result));
                                        mView.setTimePos(pos);
                                        mView.showMsg("没有数据");
                                        return;
                                    }
                                    // Only the first container is cached. Its B array is charted
                                    // first, and it is also the array that
                                    // changeStateBloodSugarHistory uses when isBeforeMeal is true.
                                    mCacheDO = value.getResult().get(0);
                                    int index = 0;
                                    // X labels are 1-based positions, so three entries are
                                    // labelled "1", "2", "3". Each point's tag is the entity
                                    // itself, for later lookup by getCurrentBloodSugar.
                                    for (HDBloodSugarYearDO entity : value.getResult().get(0).getJsonArrayB()) {
                                        index++;
                                        result.add(new LineChartView.Data((float) entity.getBloodGlucose(), String.valueOf(index), entity));
                                    }
                                    // In the year path the chart title is the raw start date
                                    // returned by the converter, with no reformatting.
                                    LineChartHistoryVO vo = new LineChartHistoryVO(PosTimeConverter.convert(timeUnit, pos).getStartDate(), result);
                                    // The headline reading is filled from the last item's tag, and
                                    // the view's selected position is set before the chart is
                                    // shown.
                                    getCurrentBloodSugar(vo.getLastItemTag());
                                    mView.setCurrentDataPos(vo.getLastItemTagIndex());
                                    mView.showBloodSugarHistory(vo);
                                    mView.setTimePos(pos);

                                    // Redraws from the cache using the view's selected position
                                    // and meal toggle. If the toggle is on after-meal, the chart
                                    // switches to the A array and the headline comes from the
                                    // point at that position.
                                    changeStateBloodSugarHistory(mView.getCurrentDataPos(), mView.isBeforeMeal());
                                }
                            }));
        } else {
            //非年度数据
            HealthDataDTO dto = new HealthDataDTO(
                    ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext),
                    HealthCardType.BLOOD_SUGAR,
                    PosTimeConverter.convert(timeUnit, pos).getStartDate(),
                    PosTimeConverter.convert(timeUnit, pos).getEndDate());
            compositeDisposable.add(
                    RetrofitManager.getInstance().mApiService.getHealthData(dto)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                                @Override
                                public void doThing(BaseMessage<List<HealthDataDO>> value) {
                                    //如果返回的数据为空 则补充空数据
                                    if (value.getResult().isEmpty()) {
                                        // The container keeps references to these two lists, so
                                        // points added to them below are seen through mCacheDO.
                                        List<LineChartView.Data> resultBefore = new ArrayList<>();
                                        List<LineChartView.Data> resultAfter = new ArrayList<>();
                                        HDBloodSugarContainerDO hdBloodSugarContainerDO = new HDBloodSugarContainerDO(resultBefore, resultAfter);

                                        // Lists every day from the window's original start to its
                                        // end, formatted as yyyy-MM-dd HH:mm:ss, giving one chart
                                        // point per day.
                                        List<String> days = PosTimeConverter.getA2BAllDateByDay(
                                                PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                                                PosTimeConverter.convert(timeUnit, pos).getOriEndDate(),
                                                mSimpleDateFormatShow3);
                                        for (String day : days) {
                                            // The first ten characters give yyyy-MM-dd.
                                            // substring(5) drops the year and the dash replacement
                                            // gives an MM/dd label, so yyyy-MM-dd becomes MM/dd.
                                            String apiDate = day.substring(0, 10);

                                            // With no data, every day gets a zero point in both
                                            // lists. Each is tagged with a placeholder entity for
                                            // that day, flagged before-meal or after-meal.
                                            resultBefore.add(new LineChartView.Data(0,
                                                    apiDate.substring(5).replace("-","/"),
                                                    new HDBloodSugarDO(day, true)));
                                            resultAfter.add(new LineChartView.Data(0,
                                                    apiDate.substring(5).replace("-","/"),
                                                    new HDBloodSugarDO(day,false)));
                                        }
                                        LineChartHistoryVO vo = null;
                                        try {
                                            // The title is start and end reformatted as yyyy/MM/dd
                                            // and joined with "-". If either date fails to parse,
                                            // vo stays null, and the current-reading and position
                                            // calls in this try block are skipped.
                                            vo = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), resultBefore);
                                            getCurrentBloodSugar(vo.getLastItemTag());
                                            mView.setCurrentDataPos(vo.getLastItemTagIndex());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Cached before changeStateBloodSugarHistory runs below,
                                        // so the toggle-based redraw works on the placeholder
                                        // lists.
                                        mCacheDO = hdBloodSugarContainerDO;
                                        mView.showBloodSugarHistory(vo);
                                        mView.setTimePos(pos);
                                        mView.showMsg("没有数据");
                                        changeStateBloodSugarHistory(mView.getCurrentDataPos(), mView.isBeforeMeal());

                                    } else {
                                        List<LineChartView.Data> resultBefore = new ArrayList<>();
                                        List<LineChartView.Data> resultAfter = new ArrayList<>();
                                        HDBloodSugarContainerDO hdBloodSugarContainerDO = new HDBloodSugarContainerDO(resultBefore, resultAfter);
                                        // Each day's reading arrives as a JSON string in equipment
                                        // data, and Gson decodes it into HDBloodSugarDO.
                                        Gson gson = new Gson();

                                        List<String> days = PosTimeConverter.getA2BAllDateByDay(
                                                PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                                                PosTimeConverter.convert(timeUnit, pos).getOriEndDate(),
                                                mSimpleDateFormatShow3);

                                        boolean isBeforeMealShow = true;
                                        if (isBeforeMealShow) {
                                            // Walks the server results from last to first while
                                            // the days run forward. A day matches only when the
                                            // current result's trimmed day string equals it, so
                                            // results that are not in the order this walk expects
                                            // are skipped.
                                            int index = value.getResult().size() - 1;
                                            for (String day : days) {
                                                String apiDate = day.substring(0, 10);
                                                // The index >= 0 check stops lookups once every
                                                // result has been consumed. Later days then fall
                                                // through to the placeholder branch.
                                                if (index >= 0 && apiDate.compareTo(value.getResult().get(index).getDay().trim()) == 0) {
                                                    // Only the first time entry of a matched day is
                                                    // decoded. Further readings on the same day do not
                                                    // reach the chart.
                                                    HDBloodSugarDO entity = gson.fromJson(value.getResult().get(index).getTimeList().get(0).getEquipmentData(), HDBloodSugarDO.class);
                                                    //餐前
                                                    if (entity.isBeforeMeal()) {
                                                        // A reading goes into one list, and the other list
                                                        // gets a zero placeholder for the same day. This
                                                        // keeps both lists the same length as days, so one
                                                        // position indexes either list.
                                                        resultBefore.add(new LineChartView.Data(Float.parseFloat(entity.getBloodGlucose()), apiDate.substring(5).replace("-","/"), entity));
                                                        resultAfter.add(new LineChartView.Data(0, apiDate.substring(5).replace("-","/"), new HDBloodSugarDO(day, false)));
                                                    } else {
                                                        resultBefore.add(new LineChartView.Data(0, apiDate.substring(5).replace("-","/"), new HDBloodSugarDO(day, true)));
                                                        resultAfter.add(new LineChartView.Data(Float.parseFloat(entity.getBloodGlucose()), apiDate.substring(5).replace("-","/"), entity));
                                                    }
                                                    // Moves to the next result only after a match, so
                                                    // each result is used at most once.
                                                    index--;
                                                } else {
                                                    // Days with no matching result get zero placeholders
                                                    // in both lists, just as in the empty-reply branch.
                                                    resultBefore.add(new LineChartView.Data(0, apiDate.substring(5).replace("-","/"), new HDBloodSugarDO(day, true)));
                                                    resultAfter.add(new LineChartView.Data(0, apiDate.substring(5).replace("-","/"), new HDBloodSugarDO(day, false)));
                                                }
                                            }
                                            LineChartHistoryVO vo = null;
                                            try {
                                                vo = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), resultBefore);
                                                getCurrentBloodSugar(vo.getLastItemTag());
                                                mView.setCurrentDataPos(vo.getLastItemTagIndex());
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // The chart is first built from resultBefore.
                                            // changeStateBloodSugarHistory then swaps to
                                            // resultAfter if the view's toggle says after-meal.
                                            mCacheDO = hdBloodSugarContainerDO;
                                            mView.showBloodSugarHistory(vo);
                                            mView.setTimePos(pos);
                                            changeStateBloodSugarHistory(mView.getCurrentDataPos(), mView.isBeforeMeal());
                                        }
                                    }
                                }
                            }));
        }
    }


    /**
     * Handles year entities, which hold a numeric glucose, and day entities, which hold glucose as
     * a string parsed with Float.parseFloat. Any other tag type, including null, does nothing.
     * Parse failures are caught and printed, so the headline is not updated in that case.
     */
    @Override
    public void getCurrentBloodSugar(Object entity) {
        //最当前血糖(仅显示)
        if (entity instanceof HDBloodSugarYearDO) {
            HDBloodSugarYearDO hdYearDO = (HDBloodSugarYearDO) entity;
            try {
                // The time is parsed from yyyy-MM-dd HH:mm:ss and shown as yyyy/M/d, then an am/pm
                // marker, then a 12-hour hh:mm, then the before/after alias.
                mView.showTodayBloodSugar(
                        mSimpleDateFormatShow4.format(mSimpleDateFormatShow3.parse(hdYearDO.getTime()))
                                + hdYearDO.getBeforeAfterStatus().alias(),
                        FormatUtil.formatOnePoint(hdYearDO.getBloodGlucose()),
                        BloodSugarStatus.getBloodSugarStatus(hdYearDO.isBeforeMeal(), (float) hdYearDO.getBloodGlucose()),
                        BloodSugarStatus.assignPercent(hdYearDO.isBeforeMeal(), (float) hdYearDO.getBloodGlucose())
                );
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (entity instanceof HDBloodSugarDO) {
            HDBloodSugarDO hdBloodSugarDO = (HDBloodSugarDO) entity;
            try {
                // Placeholder days have no real time, so they show the date in yyyy/M/d followed
                // by this fixed time text. Real readings use the parsed time in the am/pm format.
                String resultDate = " 上午12:00";
                if (hdBloodSugarDO.isEmpty()) {
                    Date rDate = mSimpleDateFormatShow3.parse(hdBloodSugarDO.getTime());
                    resultDate = mSimpleDateFormatEmpty.format(rDate) + resultDate;
                } else {
                    resultDate = mSimpleDateFormatShow4.format(mSimpleDateFormatShow3.parse(hdBloodSugarDO.getTime()));
                }
                // Glucose is shown with one decimal place. The same value, together with the
                // before/after flag, decides the status and the percentage from BloodSugarStatus.
                mView.showTodayBloodSugar(
                        resultDate
                                + hdBloodSugarDO.getBeforeAfterStatus().alias(),
                        FormatUtil.formatOnePoint(Float.parseFloat(hdBloodSugarDO.getBloodGlucose())),
                        BloodSugarStatus.getBloodSugarStatus(hdBloodSugarDO.isBeforeMeal(), Float.parseFloat(hdBloodSugarDO.getBloodGlucose())),
                        BloodSugarStatus.assignPercent(hdBloodSugarDO.isBeforeMeal(), Float.parseFloat(hdBloodSugarDO.getBloodGlucose()))
                );
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws the chart from mCacheDO for the chosen meal side and refreshes the headline from the
     * point at curPos. When the cache is null, as after an empty year reply, nothing changes.
     * Redrawn charts always get an empty title.
     */
    @Override
    public void changeStateBloodSugarHistory(int curPos, boolean isBeforeMeal) {
        Object entity = mCacheDO;
        if (entity != null) {
            //年度数据
            if (entity instanceof HDBloodSugarContainerYearDO) {
                HDBloodSugarContainerYearDO hdYearDO = (HDBloodSugarContainerYearDO) entity;
                List<LineChartView.Data> result = new ArrayList<>();
                LineChartHistoryVO vo;
                int index = 0;
                // Year data is rebuilt from the container on each toggle: B for before-meal and A
                // for after-meal. Labels restart at "1" each time.
                if (isBeforeMeal) {
                    for (HDBloodSugarYearDO e : hdYearDO.getJsonArrayB()) {
                        index++;
                        result.add(new LineChartView.Data((float) e.getBloodGlucose(), String.valueOf(index), e));
                    }
                } else {
                    for (HDBloodSugarYearDO e : hdYearDO.getJsonArrayA()) {
                        index++;
                        result.add(new LineChartView.Data((float) e.getBloodGlucose(), String.valueOf(index), e));
                    }
                }
                vo = new LineChartHistoryVO("", result);
                mView.showBloodSugarHistory(vo);
                // A curPos of -1 means no point is selected, so only the chart is redrawn. A
                // position past the end of the chosen list is caught, and the headline keeps its
                // old value.
                if (curPos != -1) {
                    try {
                        Object object = vo.getLineChartDataList().get(curPos).getTag();
                        getCurrentBloodSugar(object);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            } else if (entity instanceof HDBloodSugarContainerDO) {
                HDBloodSugarContainerDO hdBloodSugarContainerDO = (HDBloodSugarContainerDO) entity;
                LineChartHistoryVO vo;
                // Day data reuses the lists built at load time, with no rebuild. Because both
                // lists have one entry per day, curPos refers to the same day on either side.
                if (isBeforeMeal) {
                    vo = new LineChartHistoryVO("", hdBloodSugarContainerDO.getBeforeList());
                } else {
                    vo = new LineChartHistoryVO("", hdBloodSugarContainerDO.getAfterList());
                }
                mView.showBloodSugarHistory(vo);
                if (curPos != -1) {
                    try {
                        Object object = vo.getLineChartDataList().get(curPos).getTag();
                        getCurrentBloodSugar(object);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Pairs the before-meal and after-meal point lists for one day-based window. It is stored in
     * mCacheDO so the meal toggle can switch lists without another request.
     */
    public static class HDBloodSugarContainerDO {
        List<LineChartView.Data> mBeforeList;
        List<LineChartView.Data> mAfterList;

        /**
         * Stores the given lists by reference, not copies. Later additions by the caller show up
         * here, and clear empties the caller's lists too.
         */
        public HDBloodSugarContainerDO(List<LineChartView.Data> beforeList, List<LineChartView.Data> afterList) {
            mBeforeList = beforeList;
            mAfterList = afterList;
        }

        List<LineChartView.Data> getBeforeList() {
            return mBeforeList;
        }

        List<LineChartView.Data> getAfterList() {
            return mAfterList;
        }

        /**
         * Empties both lists in place, so any chart data object built on these same lists also
         * loses its points.
         */
        public void clear() {
            mBeforeList.clear();
            mAfterList.clear();
        }
    }
}
