/*
 * Stores readings for each metric through HealthTabTest.send at three moments: now, the last day
 * of the previous month, and mid-December of last year. Each test then opens the metric's chart
 * from its health-tab card and checks the chart's last point and the reading card in the week,
 * month and year views. weekMonthYear switches views with the middle and right title buttons, and
 * steps one period back with the left arrow, checking the range title before and after the step.
 * Further tests cover the 12-hour time on the reading card, the sleep header, and week stepping
 * that stops at the current week.
 */
package com.renvoro.health.customer100.ui.health;

import android.app.Activity;
import android.view.View;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.activity.BloodPressureActivity;
import com.renvoro.health.customer100.ui.health.activity.BloodSugarActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyFatActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightActivity;
import com.renvoro.health.customer100.ui.health.activity.HeartRateActivity;
import com.renvoro.health.customer100.ui.health.activity.SleepActivity;
import com.renvoro.health.customer100.ui.health.activity.StepCountActivity;
import com.renvoro.health.customer100.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.renvoro.health.customer100.ui.health.HealthTabTest.ago;
import static com.renvoro.health.customer100.ui.health.HealthTabTest.send;
import static org.junit.Assert.assertEquals;

/**
 * Each metric's chart screen, opened from its card on the health tab: this week, the month
 * before (month, then the left arrow) and last year (year, then the left arrow), with the reading
 * card following the chart's last point.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartTest extends AppTest {
    /**
     * Locale.ROOT fixes the digits and separators; this is the form passed as the time to send.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    /**
     * Setting day 1 and then subtracting a day lands on the last day of the previous month, for
     * example from any day in March to the last day of February. The hour is set to 8, but the
     * minutes and seconds keep the current time.
     */
    private static String lastOfPreviousMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DATE, -1);
        c.set(Calendar.HOUR_OF_DAY, 8);
        return TIME.format(c.getTime());
    }

    /**
     * Falls on the 15th of last year's December, at the current time of day, so the reading shows
     * in the year view one step back.
     */
    private static String decemberLastYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DAY_OF_MONTH, 15);
        return TIME.format(c.getTime());
    }

    /** The chart's range title: a month (unit 1) or a year (unit 2), offset back from the current one. */
    private static String range(int unit, int offset) {
        Calendar c = Calendar.getInstance();
        c.add(unit == 1 ? Calendar.MONTH : Calendar.YEAR, offset);
        if (unit == 2) {
            return String.valueOf(c.get(Calendar.YEAR));
        }
        // Calendar.add clamps the day when the target month is shorter, so the month is already
        // right before day 1 is set; getActualMaximum then gives 28 or 29 for February.
        c.set(Calendar.DAY_OF_MONTH, 1);
        String first = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return first + "-" + new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(c.getTime());
    }

    /** Stores today's, last month's and last year's reading (the same fields, three value sets). */
    private static void readings(String workType, String[] fields, String[] today, String[] month, String[] year) {
        // The rows of values line up with times: today, last month, last year.
        String[][] values = {today, month, year};
        String[] times = {ago(Calendar.DATE, 0), lastOfPreviousMonth(), decemberLastYear()};
        for (int r = 0; r < 3; r++) {
            // Flattened key/value pairs: workType and time fill the first four slots, and field i
            // goes to slots 4+2i and 5+2i, so two fields give a length of 8.
            String[] body = new String[fields.length * 2 + 4];
            body[0] = "workType";
            body[1] = workType;
            body[2] = "time";
            body[3] = times[r];
            for (int i = 0; i < fields.length; i++) {
                body[4 + 2 * i] = fields[i];
                body[5 + 2 * i] = values[r][i];
            }
            send(body);
        }
    }

    /**
     * Opens the health tab afresh and taps the card with this label; next returns the chart
     * activity that the tap started.
     */
    private static <T extends Activity> T chartOf(String card, Class<T> cls) throws Exception {
        MainActivity main = HealthTabTest.healthTab();
        HealthTabTest.details(main, card);
        return next(main, cls);
    }

    /**
     * Week, month before, last year: the chart's last point and the reading card's text (view
     * valueId) at each.
     */
    private static void weekMonthYear(Activity chart, int chartId, int valueId, float[] points, String[] texts) throws Exception {
        View all = chart.getWindow().getDecorView();
        LineChartView line = chart.findViewById(chartId);
        // i selects the view: 0 is the week, shown on opening, 1 is the month and 2 is the year;
        // units only label the failure message.
        String[] units = {null, "月", "年"};
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                click(chart, i == 1 ? R.id.btn_middle_text : R.id.btn_right_text);
                // When back is 0, the step checks the current period's title and taps the left
                // arrow; when back is 1, it checks the title one period earlier, where the stored
                // reading lies.
                for (int back = 0; back < 2; back++) {
                    String range = range(i, -back);
                    waitFor(() -> HealthTabTest.text(all, R.id.tv_card_time).equals(range));
                    if (back == 0) {
                        click(chart, R.id.ll_click_left_arrow);
                    }
                }
            }
            // Copied into an effectively final local so the lambda can use it.
            int n = i;
            waitFor(() -> HealthTabTest.text(all, valueId).equals(texts[n]));
            // Chart points are floats, so a tolerance of 0.01 covers values such as 70.5.
            assertEquals(units[i] + " " + texts[i], points[i], line.getLastData().getValue(), 0.01);
        }
    }

    @Test
    public void bodyWeight() throws Exception {
        signIn();
        readings("3", new String[]{"weight"}, new String[]{"70.5"}, new String[]{"72"}, new String[]{"75.5"});
        BodyWeightActivity chart = chartOf("体重", BodyWeightActivity.class);
        weekMonthYear(chart, R.id.lcv_body_weight, R.id.tv_body_weight,
                new float[]{70.5f, 72, 75.5f}, new String[]{"70.5", "72", "75.5"});
        View all = chart.getWindow().getDecorView();
        // The loop leaves the chart on last year; the tap selects a point whose card reads 0.0 and
        // whose date is 1 January of last year at midnight.
        HealthTabTest.tap(chart.findViewById(R.id.lcv_body_weight), 0, 12,
                () -> HealthTabTest.text(all, R.id.tv_body_weight).equals("0.0"));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1) + "/1/1 上午12:00", HealthTabTest.text(all, R.id.tv_date));
    }

    @Test
    public void bodyFat() throws Exception {
        signIn();
        readings("4", new String[]{"bodyFat"}, new String[]{"22.5"}, new String[]{"24"}, new String[]{"26.5"});
        weekMonthYear(chartOf("体脂", BodyFatActivity.class), R.id.lcv_body_fat, R.id.tv_body_fat,
                new float[]{22.5f, 24, 26.5f}, new String[]{"22.5", "24", "26.5"});
    }

    @Test
    public void bloodPressure() throws Exception {
        signIn();
        readings("1", new String[]{"highPressure", "lowPressure"}, new String[]{"120", "80"},
                new String[]{"131", "85"}, new String[]{"142", "91"});
        BloodPressureActivity chart = chartOf("血压", BloodPressureActivity.class);
        weekMonthYear(chart, R.id.lcv_high_blood_pressure, R.id.tv_blood_pressure,
                new float[]{120, 131, 142}, new String[]{"120/80", "131/85", "142/91"});
        // The low-pressure chart also ends on last year's 91, because the loop finished in the
        // year view.
        assertEquals(91, ((LineChartView) chart.findViewById(R.id.lcv_low_blood_pressure)).getLastData().getValue(), 0);
    }

    @Test
    public void heartRate() throws Exception {
        signIn();
        readings("2", new String[]{"heartRate"}, new String[]{"72"}, new String[]{"80"}, new String[]{"66"});
        weekMonthYear(chartOf("心率", HeartRateActivity.class), R.id.lcv_heart_rate, R.id.tv_heart_rate,
                new float[]{72, 80, 66}, new String[]{"72", "80", "66"});
    }

    @Test
    public void bloodSugar() throws Exception {
        signIn();
        readings("6", new String[]{"bloodGlucose", "mealState"}, new String[]{"5.5", "0"},
                new String[]{"6.1", "0"}, new String[]{"4.8", "0"});
        // An extra after-meal reading last December; the before-meal readings are what the default
        // chart shows, so it appears only after after-meal is tapped.
        send("workType", "6", "bloodGlucose", "9.2", "mealState", "1", "time", decemberLastYear());
        BloodSugarActivity chart = chartOf("血糖", BloodSugarActivity.class);
        weekMonthYear(chart, R.id.lcv_blood_sugar, R.id.tv_blood_sugar,
                new float[]{5.5f, 6.1f, 4.8f}, new String[]{"5.5", "6.1", "4.8"});
        // Still in the year view, switching to after-meal shows the 9.2 reading.
        click(chart, R.id.tv_after_meal);
        waitFor(() -> HealthTabTest.text(chart.getWindow().getDecorView(), R.id.tv_blood_sugar).equals("9.2"));
        assertEquals(9.2f, ((LineChartView) chart.findViewById(R.id.lcv_blood_sugar)).getLastData().getValue(), 0.01);
    }

    @Test
    public void sleep() throws Exception {
        signIn();
        readings("5", new String[]{"totalSleep", "deepSleep", "lightSleep", "sober"}, new String[]{"450", "120", "300", "2"},
                new String[]{"400", "100", "280", "1"}, new String[]{"500", "150", "330", "3"});
        // The card shows the minutes part of the total sleep: 450 minutes is 7 h 30, giving 30;
        // 400 gives 40 and 500 gives 20. The chart still plots the full totals.
        weekMonthYear(chartOf("睡眠", SleepActivity.class), R.id.lcv_sleep, R.id.tv_total_minute,
                new float[]{450, 400, 500}, new String[]{"30", "40", "20"});
    }

    @Test
    public void stepCount() throws Exception {
        signIn();
        readings("7", new String[]{"stepNumber", "mileage", "walk", "running", "ascend"}, new String[]{"8000", "5.2", "6000", "1500", "500"},
                new String[]{"4000", "2.6", "3000", "500", "500"}, new String[]{"12000", "8", "9000", "2000", "1000"});
        // The step card groups thousands with a comma and appends 步, so 8000 becomes 8,000步.
        weekMonthYear(chartOf("运动", StepCountActivity.class), R.id.lcv_step_count, R.id.tv_step_count,
                new float[]{8000, 4000, 12000}, new String[]{"8,000步", "4,000步", "12,000步"});
    }

    /** An afternoon heart rate: the reading card's time has the afternoon marker and a 12-hour time. */
    @Test
    public void heartRateAfternoonTime() throws Exception {
        signIn();
        // Keeps the first ten characters of ago's value, today's date, and adds a fixed time of
        // 15:05.
        send("workType", "2", "heartRate", "72", "time", ago(Calendar.DATE, 0).substring(0, 10) + " 15:05:00");
        HeartRateActivity chart = chartOf("心率", HeartRateActivity.class);
        View all = chart.getWindow().getDecorView();
        waitFor(() -> HealthTabTest.text(all, R.id.tv_heart_rate).equals("72"));
        // 15:05 shows as 下午3:05, the 12-hour form with the afternoon marker, after a date without
        // zero padding.
        assertEquals(new SimpleDateFormat("yyyy/M/d", Locale.ROOT).format(new java.util.Date()) + " 下午3:05", HealthTabTest.text(all, R.id.tv_date));
    }

    /** A day with sleep data: the card's header is its date and the total-sleep label. */
    @Test
    public void sleepHeaderOfADayWithData() throws Exception {
        signIn();
        send("workType", "5", "totalSleep", "450", "deepSleep", "120", "lightSleep", "300", "sober", "2", "time", ago(Calendar.DATE, 0));
        View all = chartOf("睡眠", SleepActivity.class).getWindow().getDecorView();
        waitFor(() -> HealthTabTest.text(all, R.id.tv_total_minute).equals("30"));
        assertEquals(new SimpleDateFormat("yyyy/M/d", Locale.ROOT).format(new java.util.Date()) + " 总睡眠", HealthTabTest.text(all, R.id.tv_date));
    }

    /** The arrows step a week at a time and stop at this week; an empty week shows zeros and says so. */
    @Test
    public void arrowsStepWeeksUpToThisOne() throws Exception {
        signIn();
        // The only reading is seven days old, so this week is empty and last week holds it.
        send("workType", "2", "heartRate", "77", "time", ago(Calendar.DATE, 7));
        HeartRateActivity chart = chartOf("心率", HeartRateActivity.class);
        View all = chart.getWindow().getDecorView();
        LineChartView line = chart.findViewById(R.id.lcv_heart_rate);
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT);
        Calendar c = Calendar.getInstance();
        // The week title spans today and the six days before it; for example, on a Wednesday it
        // runs from the previous Thursday to that Wednesday.
        String thisWeek = day.format(new java.util.Date(c.getTimeInMillis() - 6 * 86400000L)) + "-" + day.format(c.getTime());
        waitFor(() -> HealthTabTest.text(all, R.id.tv_card_time).equals(thisWeek));
        waitForToast("没有数据");
        assertEquals("0", HealthTabTest.text(all, R.id.tv_heart_rate));
        assertEquals(0, line.getLastData().getValue(), 0);

        // On the current week, the right arrow does not move and shows a toast instead.
        click(chart, R.id.ll_click_right_arrow);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        click(chart, R.id.ll_click_left_arrow);
        // c is moved back seven days so last week's title is built the same way as this week's.
        c.add(Calendar.DATE, -7);
        String lastWeek = day.format(new java.util.Date(c.getTimeInMillis() - 6 * 86400000L)) + "-" + day.format(c.getTime());
        waitFor(() -> HealthTabTest.text(all, R.id.tv_card_time).equals(lastWeek));
        waitFor(() -> HealthTabTest.text(all, R.id.tv_heart_rate).equals("77"));
        assertEquals(77, line.getLastData().getValue(), 0);
        click(chart, R.id.ll_click_right_arrow);
        waitFor(() -> HealthTabTest.text(all, R.id.tv_card_time).equals(thisWeek));
    }
}
