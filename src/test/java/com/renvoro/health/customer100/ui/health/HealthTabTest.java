/*
 * Robolectric tests of MainActivity's health tab: week cards with line charts, tapping a chart
 * point, the step count pushed over RxBus, choosing which cards show, the latest-values screen,
 * and links that lead to the device tab's second page. send stores readings server-side before
 * healthTab builds the activity, so the cards load with them. ago dates each reading at 08:00 a
 * given number of days or months back. back pauses and resumes MainActivity around a delivered
 * result through the controller that healthTab keeps. cards, card and text read the rendered card
 * list by its Chinese titles.
 */
package com.renvoro.health.customer100.ui.health;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kingja.rxbus2.RxBus;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.activity.BloodPressureActivity;
import com.renvoro.health.customer100.ui.health.activity.CardManagementActivity;
import com.renvoro.health.customer100.ui.health.activity.HealthDataActivity;
import com.renvoro.health.customer100.ui.health.activity.SleepActivity;
import com.renvoro.health.customer100.ui.health.dto.SendHealthDataDTO;
import com.renvoro.health.customer100.ui.health.presenter.EventStepCount;
import com.renvoro.health.customer100.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health tab's week cards and today's steps, choosing the cards, the latest values,
 * binding a device and "measure now" leading to the device tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTabTest extends AppTest {
    /**
     * Set by each healthTab call and read by back. Because it is static, it always holds the most
     * recent MainActivity built here, so back only fits that activity.
     */
    static ActivityController<MainActivity> mainController;

    /** Stores a reading of the signed-in account through the app's own sendHealthData; key, value, ... */
    static void send(String... fields) {
        Map<String, String> data = new HashMap<>();
        // Fields come as key/value pairs. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < fields.length; i += 2) {
            data.put(fields[i], fields[i + 1]);
        }
        // The DTO gets a lambda that returns the map. blockingFirst makes the call synchronous, so
        // the reading is stored before the tab loads.
        RetrofitManager.getInstance().mApiService.sendHealthData(new SendHealthDataDTO(
                ShareConfig.getPhone(RuntimeEnvironment.getApplication()),
                ShareConfig.getToken(RuntimeEnvironment.getApplication()), () -> data)).blockingFirst();
    }

    /** 08:00 on the day a number of days (or months, with Calendar.MONTH) back. */
    static String ago(int field, int amount) {
        // Subtracts amount from field, then pins the time to 08:00:00. For example,
        // ago(Calendar.DATE, 2) called at any hour gives 08:00:00 two days earlier.
        Calendar c = Calendar.getInstance();
        c.add(field, -amount);
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Locale.ROOT keeps ASCII digits whatever the default locale. The format drops the
        // milliseconds that were not reset.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(c.getTime());
    }

    /** MainActivity on its health tab, its cards loaded. */
    static MainActivity healthTab() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so clicks reach
        // laid-out views.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        click(main, R.id.main_tab_health);
        // Cards are bound asynchronously. Waiting for at least one keeps later reads from seeing
        // an empty list.
        waitFor(() -> cards(main).size() > 0);
        return main;
    }

    static RecyclerView cardList(Activity main) {
        return main.findViewById(R.id.rv_card_list);
    }

    /** The shown cards' Chinese titles, in order. */
    static List<String> cards(Activity main) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = cardList(main);
        // Only the RecyclerView's attached children are read, so cards not laid out are not
        // listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.tv_title_ch));
        }
        return titles;
    }

    static View card(Activity main, String title) {
        // If title is not shown, indexOf gives -1 and getChildAt returns null, so the caller fails
        // on its next dereference.
        return cardList(main).getChildAt(cards(main).indexOf(title));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger on point index of count points of a laid-out chart, until changed() holds. */
    static void tap(LineChartView chart, int index, int count, Callable<Boolean> changed) throws Exception {
        // Draws once into an off-screen bitmap before touching. The chart must already be laid
        // out, since createBitmap rejects a zero width or height.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float density = chart.getResources().getDisplayMetrics().density;
        // Assumes a 20dp margin on each side and evenly spaced points rounded to whole pixels. A
        // 1080-pixel chart at density 3 with 7 points gives (1080 - 120) / 6 = 160, so point 4
        // sits at x = 60 + 4 * 160 = 700.
        float step = (int) ((chart.getWidth() - 40 * density) / (count - 1) + 0.5f);
        float x = 20 * density + index * step;
        // Only x is known, so the finger scans down the chart in 3-pixel steps until changed()
        // holds. The assert after the loop fails if no height hit the point.
        for (int y = 0; y < chart.getHeight() && !changed.call(); y += 3) {
            chart.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
            waitFor(() -> true);
        }
        assertTrue(changed.call());
    }

    /** A tap on a card's "view details". */
    static void details(Activity main, String title) {
        // First advances the main looper by one second, so posted work settles before the card's
        // button is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        card(main, title).findViewById(R.id.btn_to_view_details).performClick();
    }

    /** Finishes a screen the main screen started for a result and hands its result back. */
    protected void back(MainActivity main, Activity child) {
        // The child finishes first so its result is fixed. MainActivity is then paused and resumed
        // around receiveResult, as when it returns to the foreground, so work done on resume
        // follows the result.
        child.finish();
        mainController.pause();
        shadowOf(main).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        mainController.resume();
    }

    static boolean onMyDevices(MainActivity main) {
        // True only when the device tab's radio button is checked and its pager shows page 1, the
        // second page.
        return ((RadioButton) main.findViewById(R.id.main_tab_device)).isChecked()
                && ((ViewPager) main.findViewById(R.id.device_view_pager)).getCurrentItem() == 1;
    }

    @Test
    public void tabShowsWeekCardsTappedPointsAndTodaysSteps() throws Exception {
        signIn();
        // workType 1 carries blood pressure and workType 3 weight. Today's pressure becomes the
        // latest value, and the one two days back sits earlier in the week chart.
        send("workType", "1", "highPressure", "120", "lowPressure", "80", "time", ago(Calendar.DATE, 0));
        send("workType", "1", "highPressure", "135", "lowPressure", "88", "time", ago(Calendar.DATE, 2));
        send("workType", "3", "weight", "70.5", "time", ago(Calendar.DATE, 0));
        MainActivity main = healthTab();

        // All seven cards show in this order under the default selection.
        assertEquals(java.util.Arrays.asList("运动", "心率", "体重", "体脂", "睡眠", "血压", "血糖"), cards(main));
        View pressure = card(main, "血压");
        assertEquals("高压: 120mmHg 低压:80mmHg", text(pressure, R.id.tv_card_title));
        LineChartView high = pressure.findViewById(R.id.lcv_high);
        // The low-pressure chart uses the id lcv_sport, the same id the weight card's chart uses.
        LineChartView low = pressure.findViewById(R.id.lcv_sport);
        assertEquals(120, high.getLastData().getValue(), 0);
        assertEquals(80, low.getLastData().getValue(), 0);
        assertEquals(70.5f, ((LineChartView) card(main, "体重").findViewById(R.id.lcv_sport)).getLastData().getValue(), 0);

        // Characters 5 to 9 of "yyyy-MM-dd HH:mm:ss" are MM-dd, which becomes the MM/dd label the
        // card shows for a tapped day.
        String day = ago(Calendar.DATE, 2).substring(5, 10).replace('-', '/');
        // In a seven-point week ending today, two days back is index 6 - 2 = 4. Tapping it must
        // switch the card's time label and title to that reading.
        tap(low, 4, 7, () -> text(card(main, "血压"), R.id.tv_card_time).equals(day));
        assertEquals("高压: 135mmHg 低压:88mmHg", text(card(main, "血压"), R.id.tv_card_title));

        RxBus.getDefault().post(new EventStepCount(4321));
        // tv_total_step is found on the activity and then on itself. View.findViewById returns the
        // view itself when its own id matches.
        waitFor(() -> "4321".equals(text(main.findViewById(R.id.tv_total_step), R.id.tv_total_step)));
    }

    @Test
    public void chosenCardsAreTheOnesShown() throws Exception {
        signIn();
        MainActivity main = healthTab();
        click(main, R.id.ll_click_manage_new_card);
        CardManagementActivity manage = next(main, CardManagementActivity.class);
        // Waits until the switches show the loaded selection, with sleep on by default, before
        // toggling.
        waitFor(() -> ((android.widget.Checkable) manage.findViewById(R.id.sb_sleep)).isChecked());
        Thread.sleep(500);
        click(manage, R.id.sb_sleep);
        click(manage, R.id.sb_blood_sugar);
        Thread.sleep(500);
        // Hands the result back so MainActivity reloads without the two switched-off cards,
        // leaving five.
        back(main, manage);
        waitFor(() -> cards(main).size() == 5);
        assertEquals(java.util.Arrays.asList("运动", "心率", "体重", "体脂", "血压"), cards(main));

        // A second, fresh management screen shows the choice was stored, not just held by the
        // first screen.
        CardManagementActivity again = open(CardManagementActivity.class, null);
        waitFor(() -> ((android.widget.Checkable) again.findViewById(R.id.sb_step_count)).isChecked());
        assertTrue(!((android.widget.Checkable) again.findViewById(R.id.sb_sleep)).isChecked()
                && !((android.widget.Checkable) again.findViewById(R.id.sb_blood_sugar)).isChecked());
    }

    @Test
    public void latestValueOfEveryMetricOpensItsChart() throws Exception {
        signIn();
        send("workType", "1", "highPressure", "118", "lowPressure", "76", "time", ago(Calendar.DATE, 3));
        send("workType", "1", "highPressure", "121", "lowPressure", "79", "time", ago(Calendar.DATE, 1));
        // workType 5 is sleep, 6 blood sugar and 7 steps. 135 minutes of total sleep shows as
        // "2小时15分钟", and mealState 0 shows with the "餐前" prefix.
        send("workType", "5", "totalSleep", "135", "deepSleep", "60", "time", ago(Calendar.DATE, 1));
        send("workType", "6", "bloodGlucose", "5.6", "mealState", "0", "time", ago(Calendar.DATE, 2));
        send("workType", "7", "stepNumber", "6012", "time", ago(Calendar.DATE, 0));
        MainActivity main = healthTab();
        click(main, R.id.ll_click_health_data);
        HealthDataActivity data = next(main, HealthDataActivity.class);
        // The step text is awaited as the sign that the latest values have loaded. The other
        // values are then read at once.
        waitFor(() -> text(data.getWindow().getDecorView(), R.id.tv_step_count).equals("6012步"));
        View all = data.getWindow().getDecorView();
        // Only the newest pressure shows, from one day back, with the low value first: 79 then
        // 121.
        assertEquals("79mmHg-121mmHg", text(all, R.id.tv_blood_pressure));
        assertEquals(ago(Calendar.DATE, 1), text(all, R.id.tv_date_blood_pressure));
        assertEquals("2小时15分钟", text(all, R.id.tv_sleep));
        assertEquals("餐前：5.6mmol/L", text(all, R.id.tv_blood_sugar));
        // No heart-rate reading was sent, so the value shows as 0.
        assertEquals("0次/分", text(all, R.id.tv_heart_rate));

        // Each row must start its own chart screen from HealthDataActivity.
        click(data, R.id.ll_click_sleep);
        next(data, SleepActivity.class);
        click(data, R.id.ll_click_blood_pressure);
        next(data, BloodPressureActivity.class);
    }

    @Test
    public void bindingAndMeasuringLeadToMyDevices() throws Exception {
        signIn();
        MainActivity main = healthTab();
        // Binding a device jumps straight to the device tab's second page.
        click(main, R.id.ll_click_bind_new_device);
        waitFor(() -> onMyDevices(main));

        click(main, R.id.main_tab_health);
        details(main, "睡眠");
        SleepActivity sleep = next(main, SleepActivity.class);
        // Switching MainActivity to the home tab first means the later move to the device tab
        // comes from the measure result.
        click(main, R.id.main_tab_home);
        // Measure finishes the sleep screen, and back then gives its result to MainActivity.
        click(sleep, R.id.ll_click_measure);
        assertTrue(sleep.isFinishing());
        back(main, sleep);
        waitFor(() -> onMyDevices(main));

        click(main, R.id.main_tab_health);
        click(main, R.id.ll_click_health_data);
        HealthDataActivity data = next(main, HealthDataActivity.class);
        click(data, R.id.ll_click_step_count);
        Activity steps = next(data, com.renvoro.health.customer100.ui.health.activity.StepCountActivity.class);
        click(steps, R.id.ll_click_measure);
        // StepCountActivity was started by HealthDataActivity, so its result goes there first.
        // HealthDataActivity then finishes, and back passes its own result on to MainActivity.
        shadowOf(data).receiveResult(steps.getIntent(), shadowOf(steps).getResultCode(), null);
        assertTrue(data.isFinishing());
        click(main, R.id.main_tab_home);
        back(main, data);
        waitFor(() -> onMyDevices(main));
    }
}
