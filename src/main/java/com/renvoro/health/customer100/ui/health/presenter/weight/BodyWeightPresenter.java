/*
 * Drives the body-weight chart screen: it loads readings for a week, month or year window, shapes
 * them into chart points, and then fills the current-weight panel from the last point.
 * getBodyWeightHistory picks the year endpoint or the date-range endpoint by time unit. For ranges
 * it pads every day of the window, so days without readings appear as zero points that carry a
 * placeholder entity. It then passes the last point's tag to getCurrentBodyWeight, which fetches
 * the user's sex and stature and asks the view to show the time, weight, status and percent for
 * that reading. onStart builds three fixed demo series.
 */
package com.renvoro.health.customer100.ui.health.presenter.weight;

import android.support.annotation.IntRange;

import com.renvoro.health.customer100.api.BaseMessage;
import com.renvoro.health.customer100.api.MyDisposableObserver;
import com.renvoro.health.customer100.api.MyDisposableObserver2;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.app.UserInfoAPI;
import com.renvoro.health.customer100.ui.health.contract.BodyWeightContract;
import com.renvoro.health.customer100.ui.health.dto.HealthDataDTO;
import com.renvoro.health.customer100.ui.health.dto.HealthDataYearDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyWeightDO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyWeightYearDO;
import com.renvoro.health.customer100.ui.health.entity.HealthDataDO;
import com.renvoro.health.customer100.ui.health.entity.UserHealthInfoEntity;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.BodyWeightStatus;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class BodyWeightPresenter extends BodyWeightContract.Presenter {

    private static Random sRandom = new Random();

    //*************test*************
    private float[] dataArrWeek = new float[]{200.1f, 200.9f, 300f, -20f, 50f, -80f, 200f};
    private String[] dataArrNameWeek = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    private float[] dataArrWeek2 = new float[]{20.1f, 20.9f, 100f, -200f, 58f, -80f, 800f};
    private String[] dataArrNameWeek2 = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"};

    /**
     * Week demo series built in onStart: seven points labelled from dataArrNameWeek by position.
     */
    private List<LineChartView.Data> datasWeek = new ArrayList<>();

    /**
     * Thirty-one values, matching the thirty-one labels below, so the index walk in onStart stays
     * in bounds.
     */
    private float[] dataArrMouth = new float[]{200.1f, 200.9f, 300f, -20f, 50f, -80f, 200f, 100f, 300f, 50f, 200f, 150f, 160f, 100f,
            300f, 50f, 200f, 150f, 505f, 50f, 200f, 100f, 150f, 150f, 200.1f, 200.9f, 300f, -20f, 50f, -80f, 20f};
    private String[] dataArrNameMouth = new String[]{"08/01", "08/02", "08/03", "08/04", "08/05", "08/06", "08/07"
            , "08/08", "08/09", "08/10", "08/11", "08/12", "08/13", "08/14",
            "08/15", "08/16", "08/17", "08/18", "08/19", "08/20",
            "08/21", "08/22", "08/23", "08/24", "08/25", "08/26", "08/27",
            "08/28", "08/29", "08/30", "08/31"};
    private List<LineChartView.Data> datasMouth = new ArrayList<>();


    /**
     * Twelve values paired with twelve labels, "1" to "12".
     */
    private float[] dataArrYear = new float[]{2000.1f, 2000.9f, 3000f, -200f, 500f, -810f, 2210f, 1220f, 3220f, 5200f, 2000f, 1502f};
    private String[] dataArrNameYear = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private List<LineChartView.Data> datasYear = new ArrayList<>();

    /**
     * Zero-padded chart title format, used for both ends of a range window.
     */
    private SimpleDateFormat mSimpleDateFormatShow = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatShow2 = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
    /**
     * Format of the window bounds and of the day strings from PosTimeConverter. Values parsed with
     * it are re-rendered with the display formats.
     */
    private SimpleDateFormat mSimpleDateFormatShow3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Time format for the current-weight panel. Locale.CHINA gives a Chinese morning or afternoon
     * marker before the 12-hour time.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/M/d ah:mm", Locale.CHINA);
    /**
     * Date-only format, used for placeholder days that carry no real time.
     */
    private SimpleDateFormat mSimpleDateFormatEmpty = new SimpleDateFormat("yyyy/M/d", Locale.CHINA);

    @Override
    public void onStart() {
        super.onStart();

        // Each series is cleared first, so repeated onStart calls do not stack points.
        this.datasWeek.clear();
        for (float f : this.dataArrWeek) {
            LineChartView.Data data = new LineChartView.Data(f);
            this.datasWeek.add(data);
        }
        // Labels are assigned by position. A label array shorter than its value array would throw
        // here.
        int p = 0;
        for (LineChartView.Data data : this.datasWeek) {
            data.setXName(this.dataArrNameWeek[p]);
            p++;
        }

        this.datasMouth.clear();
        for (float f : this.dataArrMouth) {
            LineChartView.Data data = new LineChartView.Data(f);
            this.datasMouth.add(data);
        }
        p = 0;
        for (LineChartView.Data data : this.datasMouth) {
            data.setXName(this.dataArrNameMouth[p]);
            p++;
        }

        this.datasYear.clear();
        for (float f : this.dataArrYear) {
            LineChartView.Data data = new LineChartView.Data(f);
            this.datasYear.add(data);
        }
        p = 0;
        for (LineChartView.Data data : this.datasYear) {
            data.setXName(this.dataArrNameYear[p]);
            p++;
        }
    }

    /**
     * pos is zero or negative per the annotation. PosTimeConverter turns it, together with the
     * unit, into the window bounds, and the same pos is handed back to the view once the chart is
     * shown.
     */
    @Override
    public void getBodyWeightHistory(TimeUnit timeUnit, @IntRange(from = Long.MIN_VALUE, to = 0) int pos) {

        // Year windows use a separate endpoint that takes only a start date and returns its own
        // entry type.
        if (TimeUnit.YEAR == timeUnit) {
            HealthDataYearDTO dto2 = new HealthDataYearDTO(ShareConfig.getPhone(mContext),
                    ShareConfig.getToken(mContext),
                    PosTimeConverter.convert(timeUnit, pos).getStartDate(),
                    HealthCardType.BODY_WEIGHT);

            this.compositeDisposable.add(
                    RetrofitManager.getInstance()
                            .mApiService
                            .getHealthDataBodyWeightYear(dto2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new MyDisposableObserver<BaseMessage<List<HDBodyWeightYearDO>>>(this.mContext, this.mView) {

                                @Override
                                public void doThing(BaseMessage<List<HDBodyWeightYearDO>> value) {

                                    ArrayList<LineChartView.Data> result3 = new ArrayList<>();
                                    int i = 0;
                                    // Points are labelled "1", "2", "3" and so on in server order,
                                    // so the labels are positions and are not read from the
                                    // entries. Each point keeps its entry as the tag.
                                    for (HDBodyWeightYearDO entity : value.getResult()) {
                                        ++i;
                                        result3.add(new LineChartView.Data((float) entity.getWeight(), String.valueOf(i), entity));
                                    }
                                    // The title here is the raw start-date string, whereas the
                                    // range branch formats both the start and the end.
                                    LineChartHistoryVO vo3 = new LineChartHistoryVO(PosTimeConverter.convert(timeUnit, pos).getStartDate(), result3);

                                    // Starts a second request. The panel is filled when that
                                    // request returns, which is after the chart has been handed to
                                    // the view.
                                    getCurrentBodyWeight(vo3.getLastItemTag());
                                    mView.showBodyWeightHistory(vo3);

                                    mView.setTimePos(pos);
                                }
                            })
            );
        } else {
            // Week and month windows send both the start and the end bound.
            HealthDataDTO dto = new HealthDataDTO(
                    ShareConfig.getPhone(this.mContext),
                    ShareConfig.getToken(this.mContext),
                    HealthCardType.BODY_WEIGHT,
                    PosTimeConverter.convert(timeUnit, pos).getStartDate(),
                    PosTimeConverter.convert(timeUnit, pos).getEndDate()
            );

            this.compositeDisposable.add(RetrofitManager.getInstance()
                    .mApiService
                    .getHealthData(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MyDisposableObserver<BaseMessage<List<HealthDataDO>>>(this.mContext, this.mView) {
                        @Override
                        public void doThing(BaseMessage<List<HealthDataDO>> value) {

                            // With no readings, the chart still gets one zero point per day in the
                            // window, and a message is shown after it.
                            if (value.getResult().isEmpty()) {

                                ArrayList<LineChartView.Data> result2 = new ArrayList<>();
                                List<String> days = PosTimeConverter.getA2BAllDateByDay(
                                        PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                                        PosTimeConverter.convert(timeUnit, pos).getOriEndDate(),
                                        mSimpleDateFormatShow3);
                                for (String s : days) {
                                    // The first ten characters of a yyyy-MM-dd HH:mm:ss string are
                                    // the date. Dropping the year and swapping the dashes gives an
                                    // MM/dd label.
                                    String apiDate = s.substring(0, 10);
                                    result2.add(new LineChartView.Data(0, apiDate.substring(5).replace("-", "/"), new HDBodyWeightDO(s)));
                                }
                                // Stays null if either bound fails to parse, and in that case
                                // getCurrentBodyWeight is not called.
                                LineChartHistoryVO vo2 = null;
                                try {
                                    // The title is the start and end re-rendered as yyyy/MM/dd and
                                    // joined by a dash.
                                    vo2 = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), result2);
                                    getCurrentBodyWeight(vo2.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mView.showBodyWeightHistory(vo2);

                                mView.setTimePos(pos);

                                mView.showMsg("没有数据");
                            } else {
                                ArrayList<LineChartView.Data> result = new ArrayList<>();
                                // One Gson instance parses every day's equipment JSON in this
                                // pass.
                                Gson gson = new Gson();

                                List<String> days = PosTimeConverter.getA2BAllDateByDay(PosTimeConverter.convert(timeUnit, pos).getOriStartDate(),
                                        PosTimeConverter.convert(timeUnit, pos).getOriEndDate(), mSimpleDateFormatShow3);
                                // results arrive newest first, so walk them from the end
                                int i = value.getResult().size() - 1;
                                for (String s : days) {
                                    String apiDate = s.substring(0, 10);
                                    // Days and results are merged in one pass, and i moves only on
                                    // a match, so the merge expects at most one result per day,
                                    // ordered within the window. A day with no match gets a zero
                                    // point that holds a placeholder. Example: days d1, d2, d3
                                    // with results for d1 and d3 give weight, 0, weight.
                                    if (i >= 0 && apiDate.compareTo(value.getResult().get(i).getDay().trim()) == 0) {
                                        // Only the first reading in a day's time list is plotted.
                                        // A weight that is not a number is not caught in this
                                        // callback.
                                        HDBodyWeightDO entity = gson.fromJson(value.getResult().get(i).getTimeList().get(0).getEquipmentData(), HDBodyWeightDO.class);
                                        result.add(new LineChartView.Data(Float.parseFloat(entity.getWeight()),
                                                apiDate.substring(5).replace("-", "/"), entity));
                                        i--;
                                    } else {
                                        // Placeholder entity built from the day string, so the
                                        // panel can still show that date.
                                        result.add(new LineChartView.Data(0, apiDate.substring(5).replace("-", "/"), new HDBodyWeightDO(s)));
                                    }
                                }
                                LineChartHistoryVO vo1 = null;
                                try {
                                    vo1 = new LineChartHistoryVO(mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getStartDate())) + "-" + mSimpleDateFormatShow.format(mSimpleDateFormatShow3.parse(PosTimeConverter.convert(timeUnit, pos).getEndDate())), result);
                                    getCurrentBodyWeight(vo1.getLastItemTag());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mView.showBodyWeightHistory(vo1);
                                mView.setTimePos(pos);
                            }
                        }

                    }));
        }
    }

    @Override
    public void getCurrentBodyWeight(Object entity) {
        // Fetches the user profile afresh on each call. The view is updated only when entity is
        // one of the two reading types; anything else is ignored.
        this.compositeDisposable
                .add(UserInfoAPI.getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new MyDisposableObserver2<UserHealthInfoEntity>(mContext, mView) {

                            @Override
                            public void doThing(UserHealthInfoEntity value) {
                                try {
                                    boolean isMan = value.isMan();
                                    float height;
                                    // A stature of zero or below falls back to 160. A non-numeric
                                    // stature throws, and the outer catch logs it and drops the
                                    // whole update.
                                    if (Float.valueOf(value.getStature()) <= 0) {
                                        height = 160;
                                    } else {
                                        height = Float.valueOf(value.getStature());
                                    }
                                    // Range readings carry their weight as a string, while year
                                    // entries carry a number, hence the two branches.
                                    if (entity instanceof HDBodyWeightDO) {
                                        HDBodyWeightDO hdBodyWeightDO = (HDBodyWeightDO) entity;
                                        try {
                                            // Fixed time text appended to the day for
                                            // placeholders, which carry only a date.
                                            String resultDate = " 上午12:00";
                                            // A placeholder day shows the day plus the fixed time.
                                            // Because the arguments are evaluated before the view
                                            // call, a weight that fails to parse means nothing is
                                            // shown.
                                            if (hdBodyWeightDO.isEmpty()) {
                                                Date rDate = mSimpleDateFormatShow3.parse(hdBodyWeightDO.getTime());
                                                resultDate = mSimpleDateFormatEmpty.format(rDate) + resultDate;
                                            } else {
                                                // "yyyy/M/d ah:mm" uses a 12-hour clock, so 15:05
                                                // renders as the marker plus "3:05".
                                                resultDate = mSimpleDateFormat.format(mSimpleDateFormatShow3.parse(hdBodyWeightDO.getTime()));
                                            }

                                            // Status and percent are both computed from sex,
                                            // height (160 when the stature is not positive) and
                                            // the parsed weight.
                                            mView.showTodayBodyWeight(resultDate,
                                                    hdBodyWeightDO.getWeight(),
                                                    BodyWeightStatus.getBloodSugarStatus(isMan, height, Float.parseFloat(hdBodyWeightDO.getWeight())),
                                                    BodyWeightStatus.assignPercent(isMan, height, Float.parseFloat(hdBodyWeightDO.getWeight())));
                                        } catch (ParseException | NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        if (entity instanceof HDBodyWeightYearDO) {
                                            HDBodyWeightYearDO hdBodyWeightYearDO = (HDBodyWeightYearDO) entity;
                                            try {
                                                // The year entry's numeric weight is cast to float
                                                // once for the text, and again for the status and
                                                // the percent.
                                                mView.showTodayBodyWeight(mSimpleDateFormat.format(mSimpleDateFormatShow3.parse(hdBodyWeightYearDO.getTime())),
                                                        String.valueOf((float) hdBodyWeightYearDO.getWeight()),
                                                        BodyWeightStatus.getBloodSugarStatus(isMan, height, (float) hdBodyWeightYearDO.getWeight()),
                                                        BodyWeightStatus.assignPercent(isMan, height, (float) hdBodyWeightYearDO.getWeight()));
                                            } catch (ParseException | NumberFormatException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }));

    }

}
