/*
 * Loads blood-pressure history for a week, month or year range and turns it into the two series,
 * high and low, that the chart shows. getBloodPressureHistory turns the time unit and position
 * into dates through PosTimeConverter and sends a request on the IO thread. On the main thread it
 * builds a DoubleLineChartHistoryVO and passes the chart's last point to getCurrentBloodPressure,
 * which fills the current-reading card, before the history reaches the view. onStart separately
 * fills sample week, month and year series.
 */
package com.renvoro.health.customer100.ui.health.presenter.pressure;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.BloodPressureContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodPressureDO;
import com.renvoro.health.customer100.ui.health.entity.HDBloodPressureYearDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.presenter.DoubleLineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BloodPressureStatus;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.ui.health.utils.PosTimeConverter;
import com.renvoro.health.customer100.view.LineChartView;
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

public class BloodPressurePresenter extends BloodPressureContract.Presenter {

    /**
     * Shared by every instance; it only supplies the random downward offsets for the second sample
     * series in onStart.
     */
    private static Random sRandom = new Random();

    /**
     * Same values as the literal thresholds in getHighBloodPressureStatus; editing these fields
     * does not change how readings are classified.
     */
    public static float NORMAL_HIGH_PRESSURE_LEFT = 90;
    public static float NORMAL_HIGH_PRESSURE_RIGHT = 139;
    /**
     * Divisor that turns a systolic reading into the 0-to-1 fraction given to
     * showTodayBloodPressure, so 150 gives 0.5.
     */
    public static float NORMAL_HIGH_PRESSURE_MAX = 300;

    /**
     * Each value array must be at least as long as the matching name array is indexed in onStart;
     * both week arrays hold seven entries.
     */
    private float[] dataArrWeek = {200.1f, 200.9f, 300, -20, 50, -80, 200};
    private String[] dataArrNameWeek = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private float[] dataArrWeek2 = {20.1f, 20.9f, 100, -200, 58, -80, 800};
    private String[] dataArrNameWeek2 = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private List<LineChartView.Data> datasWeek = new ArrayList<>();
    private List<LineChartView.Data> datasWeekTwo = new ArrayList<>();


    /**
     * Thirty-one values matching the thirty-one labels below; an extra value without a label would
     * overflow the index in onStart.
     */
    private float[] dataArrMouth = {200.1f, 200.9f, 300, -20, 50, -80, 200, 100, 300, 50, 200, 150,
            160, 100, 300, 50, 200, 150, 505, 50, 200, 100, 150, 150,
            200.1f, 200.9f, 300, -20, 50, -80, 20
    };
    private String[] dataArrNameMouth = {"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07",
            "08/08", "08/09", "08/10", "08/11", "08/12", "08/13", "08/14", "08/15", "08/16",
            "08/17", "08/18", "08/19", "08/20", "08/21", "08/22", "08/23", "08/24", "08/25",
            "08/26", "08/27", "08/28", "08/29", "08/30", "08/31"};
    private List<LineChartView.Data> datasMouth = new ArrayList<>();
    private List<LineChartView.Data> datasMouthTwo = new ArrayList<>();


    private float[] dataArrYear = {2000.1f, 2000.9f, 3000, -200, 500, -810, 2210, 1220, 3220, 5200, 2000, 1502};
    private String[] dataArrNameYear = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private List<LineChartView.Data> datasYear = new ArrayList<>();
    private List<LineChartView.Data> datasYearTwo = new ArrayList<>();


    /**
     * Server times are read with mSimpleDateFormatShow3; the other formats only shape text for the
     * chart title or the card.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow2 = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Pinned to Locale.CHINA so the "a" marker prints a Chinese morning or afternoon prefix
     * whatever the device locale is.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/M/d ah:mm", Locale.CHINA);
    /**
     * Date-only format used when the reading is a placeholder, whose fixed time text is added in
     * getCurrentBloodPressure.
     */
    private SimpleDateFormat mSimpleDateFormatEmpty = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);


    @Override
    public void onStart() {
        super.onStart();

        // Clearing first keeps repeated onStart calls from doubling the lists.
        datasWeek.clear();
        datasWeekTwo.clear();
        for (float f : dataArrWeek) {
            LineChartView.Data data = new LineChartView.Data(f);
            datasWeek.add(data);
            // nextInt(50) gives 0 to 49, so the second point sits 50 to 99 below the first; 200.1
            // becomes somewhere from 101.1 to 150.1.
            datasWeekTwo.add(new LineChartView.Data(data.getValue() + (-(sRandom.nextInt(50)) - 50)));
        }
        int i = 0;
        // Labels go only on the first series, matched by position; the second series keeps no x
        // names.
        for (LineChartView.Data data : datasWeek) {
            data.setXName(dataArrNameWeek[i]);
            i++;
        }

        datasMouth.clear();
        datasMouthTwo.clear();

        for (float f : dataArrMouth) {
            LineChartView.Data data = new LineChartView.Data(f);
            datasMouth.add(data);
            // Month offsets run from 150 to 299 below the first series.
            datasMouthTwo.add(new LineChartView.Data(data.getValue() + (-(sRandom.nextInt(150)) - 150)));
        }
        int k = 0;

        for (LineChartView.Data data : datasMouth) {
            data.setXName(dataArrNameMouth[k]);
            k++;
        }

        datasYear.clear();
        datasYearTwo.clear();
        for (float f : dataArrYear) {
            LineChartView.Data data = new LineChartView.Data(f);
            datasYear.add(data);
            // Year offsets run from 500 to 999 below, so 2000.1 lands between 1001.1 and 1500.1.
            datasYearTwo.add(new LineChartView.Data(data.getValue() - sRandom.nextInt(500) - 500));
        }

        int l = 0;
        for (LineChartView.Data data : datasYear) {
            data.setXName(dataArrNameYear[l]);
            l++;
        }

    }

    /**
     * Moves a "yyyy-MM-dd HH:mm:ss" time to 12:00:00 on the same day and returns it in the same
     * format; input that will not parse returns "".
     */
    private String getEmptyDataDate(String date) {
        String result = "";
        try {
            Date rDate = mSimpleDateFormatShow3.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(rDate);
            calendar.set(Calendar.HOUR_OF_DAY, 12);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            result = mSimpleDateFormatShow3.format((calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The pos is annotated as zero or negative and goes to PosTimeConverter.convert together with
     * the unit, which yields the start and end dates for both the request and the chart title.
     */
    @Override
    public void getBloodPressureHistory(final TimeUnit timeUnit,
                                        @IntRange(from = Long.MIN_VALUE, to = 0) final int pos) {


        // Year data comes from its own endpoint, keyed by the start date only, and needs no
        // day-by-day filling.
        if (TimeUnit.YEAR == timeUnit) {
            HealthDataYearDTO dto2 = new HealthDataYearDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext), PosTimeConverter.convert(timeUnit, pos).getStartDate(), HealthCardType.BLOOD_PRESSURE);
            compositeDisposable.add(RetrofitManager.getInstance()
                    .mApiService
                    .getHealthDataBloodPressureYear(dto2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HDBloodPressureYearDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HDBloodPressureYearDO>> value) {
                            // Each entry yields one high and one low point sharing the label "1",
                            // "2" and so on from ++i, with readings cut to int, so 128.9 plots as
                            // 128.
                            ArrayList<LineChartView.Data> result3h = new ArrayList<>();
                            ArrayList<LineChartView.Data> result3l = new ArrayList<>();

                            int i = 0;
                            for (HDBloodPressureYearDO entity : value.getResult()) {
                                result3h.add(new LineChartView.Data((int) (entity.getHighPressure()), String.valueOf(++i), entity));
                                result3l.add(new LineChartView.Data((int) (entity.getLowPressure()), String.valueOf(i), entity));
                            }

                            // The title here is the raw start date, unlike the reformatted range
                            // used for week and month.
                            DoubleLineChartHistoryVO vo3 = new DoubleLineChartHistoryVO(PosTimeConverter.convert(timeUnit, pos).getStartDate(), result3h, result3l);
                            // Runs before the history reaches the view, so the card shows the last
                            // point of the new range.
                            getCurrentBloodPressure(vo3.getLastItemTag());
                            mView.showBloodPressureHistory(vo3);
                            mView.setTimePos(pos);
                        }
                    }));

        } else {
            // Week and month requests send both the start and end dates of the converted range.
            HealthDataDTO dto = new HealthDataDTO(ShareConfig.getPhone(mContext), ShareConfig.getToken(mContext),
                    HealthCardType.BLOOD_PRESSURE, PosTimeConverter.convert(timeUnit, pos).getStartDate(), PosTimeConverter.convert(timeUnit, pos).getEndDate());
            compositeDisposable.add(RetrofitManager.getInstance()
                    .mApiService
                    .getHealthData(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(mContext, mView) {
                        @Override
                        public void doThing(BaseMessage<List<HealthDataDO>> value) {

                            // With no results, every day in the range still gets a point, valued
                            // zero, so the axis keeps its full length.
                            if (value.getResult().isEmpty()) {

                                ArrayList<LineChartView.Data> result2 = new ArrayList<>();
                                // Lists each day from the original start to the original end as
                                // strings in mSimpleDateFormatShow3's pattern.
                                List<String> days = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate(), PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);

                                for (String s : days) {
                                    // The first ten characters are the year-month-day;
                                    // substring(5) with dashes turned to slashes makes labels such
                                    // as "08/05".
                                    String apiDate = s.substring(0, 10);
                                    result2.add(new LineChartView.Data(0, apiDate.substring(5).replace("-", "/"), new HDBloodPressureDO(s)));
                                }
                                // Stays null if either converted date fails to parse, and is still
                                // handed to the view below.
                                DoubleLineChartHistoryVO vo2 = null;
                                try {
                                    // The title joins the start and end dates as
                                    // "yyyy/MM/dd-yyyy/MM/dd".
                                    vo2 = new DoubleLineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-"
                                            + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), result2, result2);
                                    getCurrentBloodPressure(vo2.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                mView.showBloodPressureHistory(vo2);
                                mView.setTimePos(pos);

                                // Shown after the zero-filled chart so the user learns the range
                                // holds no readings.
                                mView.showMsg("没有数据");
                            } else {
                                ArrayList<LineChartView.Data> resultH = new ArrayList<>();
                                ArrayList<LineChartView.Data> resultL = new ArrayList<>();
                                Gson gson = new Gson();
                                // Walks the same full day list as the empty case so both branches
                                // give the chart one point per day.
                                List<String> days = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate(), PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);

                                // The results are matched against the days starting from the last entry
                                int i = value.getResult().size() - 1;
                                for (String s : days) {
                                    String apiDate = s.substring(0, 10);
                                    // The index moves only when its entry's day equals the current
                                    // day; i >= 0 stops the lookup once every result has been
                                    // used.
                                    if (i >= 0 && apiDate.compareTo(value.getResult().get(i).getDay().trim()) == 0) {
                                        // Only the first time entry's equipment data for the day
                                        // is parsed as JSON, so it is the reading plotted.
                                        HDBloodPressureDO entity = gson.fromJson(value.getResult().get(i).getTimeList().get(0).getEquipmentData(), HDBloodPressureDO.class);
                                        // High and low arrive as strings and must parse as
                                        // integers here; this call is not inside a try block.
                                        resultH.add(new LineChartView.Data(Integer.parseInt(entity.getHighPressure()), apiDate.substring(5).replace("-", "/"), entity));
                                        resultL.add(new LineChartView.Data(Integer.parseInt(entity.getLowPressure()), apiDate.substring(5).replace("-", "/"), entity));
                                        i--;
                                    } else {
                                        // Days without a matching result get zero points whose
                                        // placeholder entity carries the day string.
                                        resultH.add(new LineChartView.Data(0, apiDate.substring(5).replace("-", "/"), new HDBloodPressureDO(s)));
                                        resultL.add(new LineChartView.Data(0, apiDate.substring(5).replace("-", "/"), new HDBloodPressureDO(s)));
                                    }
                                }

                                DoubleLineChartHistoryVO vo1 = null;
                                try {
                                    // Same title format as the empty branch, so both present the
                                    // range alike.
                                    vo1 = new DoubleLineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-"
                                            + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), resultH, resultL);
                                    getCurrentBloodPressure(vo1.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                mView.showBloodPressureHistory(vo1);
                                mView.setTimePos(pos);
                            }
                        }
                    }));
        }
    }

    /**
     * Classifies only the systolic value: below 90 is low, 90 up to below 139 is normal, and 139
     * and up is high, so 138.5 is normal and 139 is high.
     */
    private BloodPressureStatus getHighBloodPressureStatus(float value) {
        BloodPressureStatus status;

        if (value < 90) {
            status = BloodPressureStatus.LOW_SIDE;
        } else if (value < 139) {
            status = BloodPressureStatus.NORMAL;
        } else {
            status = BloodPressureStatus.HIGH_SIDE;
        }

        return status;
    }

    /**
     * Takes whatever tag the chart's last point carries and fills the card only for the two
     * reading types; any other object leaves the card as it was.
     */
    @Override
    public void getCurrentBloodPressure(Object entity) {
        if (entity instanceof HDBloodPressureDO) {
            HDBloodPressureDO hdBloodPressureDO = (HDBloodPressureDO) entity;
            try {

                // Placeholder readings have no real time, so the date is followed by this fixed
                // morning label.
                String resultDate = " 上午12:00";
                if (hdBloodPressureDO.isEmpty()) {
                    Date rDate = mSimpleDateFormatShow3.parse(hdBloodPressureDO.getTime());
                    resultDate = mSimpleDateFormatEmpty.format(rDate) + resultDate;
                } else {
                    // Real readings keep their own time, reformatted as "yyyy/M/d" plus the
                    // marker, hour and minutes.
                    resultDate = mSimpleDateFormat.format(mSimpleDateFormatShow3.parse(hdBloodPressureDO.getTime()));
                }

                // The card gets the time text, "high/low", the status and high/300; a high value
                // that will not parse as a float is caught below and nothing is shown.
                mView.showTodayBloodPressure(resultDate, hdBloodPressureDO.getHighPressure() + "/" + hdBloodPressureDO.getLowPressure(),
                        getHighBloodPressureStatus(Float.parseFloat(hdBloodPressureDO.getHighPressure())),
                        Float.parseFloat(hdBloodPressureDO.getHighPressure()) / NORMAL_HIGH_PRESSURE_MAX);
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
            }


        } else if (entity instanceof HDBloodPressureYearDO) {
            HDBloodPressureYearDO hdBloodPressureYearDO = (HDBloodPressureYearDO) entity;
            // Numeric readings need no parsing; the division still gives 0.4 for a high of 120.
            float p = (float) (hdBloodPressureYearDO.getHighPressure() / NORMAL_HIGH_PRESSURE_MAX);
            // A NaN or infinite result is reset to zero so the gauge still gets a usable fraction.
            if (Float.isInfinite(p) || Float.isNaN(p)) {
                p = 0.0f;
            }
            try {
                // Both readings are cut to int for the text, so 121.6 over 79.2 shows as "121/79".
                mView.showTodayBloodPressure(mSimpleDateFormat.format(mSimpleDateFormatShow3.parse(hdBloodPressureYearDO.getTime())),
                        (int) (hdBloodPressureYearDO.getHighPressure()) + "/" + ((int) (hdBloodPressureYearDO.getLowPressure())),
                        getHighBloodPressureStatus((float) (hdBloodPressureYearDO.getHighPressure())), p);
            } catch (ParseException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }


}
