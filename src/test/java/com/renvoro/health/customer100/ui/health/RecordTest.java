/*
 * Drives the by-hand recording screens for body weight and blood sugar through simulated touches,
 * then checks that each saved value reaches the chart and the day-grouped history list. The
 * helpers slide and spin fake slow finger drags over the ruler and the wheel pickers and drain the
 * main looper so the scrolling settles before the tests read the result. The weight test checks
 * the request code used to open the record screen, then finishes the record screen and pauses and
 * resumes the chart so it shows the new value. The two blood sugar tests cover the meal status
 * choice and a date moved back a year, including how many days the day wheel offers.
 */
package com.renvoro.health.customer100.ui.health;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.activity.BloodSugarActivity;
import com.renvoro.health.customer100.ui.health.activity.BloodSugarListActivity;
import com.renvoro.health.customer100.ui.health.activity.BloodSugarRecordActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightListActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightRecordActivity;
import com.renvoro.health.customer100.ui.health.activity.HealthDataConstant;
import com.renvoro.health.customer100.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording a value by hand. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest extends AppTest {

    /** A slow horizontal drag over the ruler by dx pixels (one step is 8 px). */
    private static void slide(View ruler, float dx) {
        // All events share one down time, and the moves are 50 ms apart, so the drag lasts a
        // second with the finger held still until the up at 1.5 s; that keeps the release speed
        // low and the ruler stops where the finger stops instead of flinging on.
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 20, 0));
        for (int i = 1; i <= 20; i++) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 200 + dx * i / 20, 20, 0));
        }
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 200 + dx, 20, 0));
        // One second of idle time lets the ruler finish snapping to the nearest step before the
        // caller reads the value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A person's slow drag over a wheel by the given number of rows (down goes back), then its settling, frame by frame. */
    static void spin(View wheel, int rows) {
        // One row is taken as a fifth of the wheel's height, so rows = 1 on a 250 px wheel drags
        // 50 px down; a negative count drags up.
        float dy = rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The up event leaves the wheel scrolling or snapping on posted frames; advancing the
        // clock 10 ms before each of the 100 single tasks steps through about one second of
        // animation one frame at a time.
        for (int i = 0; i < 100; i++) {
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * Assumes the view with this id exists and is a TextView; otherwise this throws.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordWeightShowsInChartAndList() throws Exception {
        signIn();
        ActivityController<BodyWeightActivity> shown = Robolectric.buildActivity(BodyWeightActivity.class).setup();
        BodyWeightActivity chart = shown.get();
        click(chart, R.id.ll_click_record);
        // The chart must open the record screen for a result with the add-data request code.
        assertEquals(HealthDataConstant.REQUEST_CODE_ADD_DATA, shadowOf(chart).getNextStartedActivityForResult().requestCode);
        // The record screen is built fresh rather than from the captured intent, so it starts with
        // no extras.
        BodyWeightRecordActivity record = open(BodyWeightRecordActivity.class, null);

        // 15.5 units × 10 steps per unit × 8 px per step = 1240 px, dragged to the left.
        slide(record.findViewById(R.id.rlv_ruler_view), -15.5f * 10 * 8);
        assertEquals("65.5", text(record, R.id.tv_body_weight));
        click(record, R.id.ll_click_am_pm_time);
        Dialog time = ShadowDialog.getLatestDialog();
        WheelView minutes = time.findViewById(R.id.whl_wheel_view_right);
        // Moves the minute one row back, unless it is at 0, where it moves one row forward
        // instead. Current 30 gives back = 1, minute 29, and a downward spin; current 0 gives back
        // = -1, minute 1, and an upward spin.
        int back = minutes.getCurrentItem() == 0 ? -1 : 1;
        int minute = minutes.getCurrentItem() - back;
        spin(minutes, back);
        time.findViewById(R.id.btn_ok).performClick();
        String label = text(record, R.id.tv_am_pm_time);
        // Only the minutes are checked, because the hour and AM/PM depend on when the test runs.
        assertTrue(label, label.endsWith(String.format(":%02d", minute)));

        click(record, R.id.btn_confirm);
        waitForToast("提交成功!");
        assertTrue(record.isFinishing());
        // Pausing and resuming the chart is what the next wait relies on to bring in the saved
        // value.
        shown.pause().resume();
        waitFor(() -> "65.5".equals(text(chart, R.id.tv_body_weight)));

        click(chart, R.id.right_layout);
        BodyWeightListActivity list = open(BodyWeightListActivity.class, shadowOf(chart).getNextStartedActivityForResult().intent);
        RecyclerView days = list.findViewById(R.id.rv_list);
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        // Each day row holds its own inner rv_list of records; the first child of the first day's
        // list is the only saved record.
        View row = ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("65.5", ((TextView) row.findViewById(R.id.tv_body_weight)).getText().toString());
        // Compares the part of the time label from the colon onwards, so a label ending in ":29"
        // must match a row time ending in ":29".
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().endsWith(label.substring(label.indexOf(':'))));
    }

    @Test
    public void recordSugarAfterMealOnAnotherDate() throws Exception {
        signIn();
        BloodSugarActivity chart = open(BloodSugarActivity.class, null);
        click(chart, R.id.ll_click_record);
        // Unlike the weight test, the record screen is opened with the intent the chart actually
        // started.
        BloodSugarRecordActivity record = open(BloodSugarRecordActivity.class, shadowOf(chart).getNextStartedActivityForResult().intent);
        // 62 steps of 8 px to the left make -496 px.
        slide(record.findViewById(R.id.rlv_ruler_view), -62 * 8);
        assertEquals("7.2", text(record, R.id.tv_blood_sugar));
        click(record, R.id.ll_click_meal_time_status);
        AlertDialog meal = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the second entry of the dialog's list; the view argument may be null
        // here.
        meal.getListView().performItemClick(null, 1, 1);
        assertEquals("餐后", text(record, R.id.tv_meal_time_status));
        click(record, R.id.ll_click_date);
        Dialog date = ShadowDialog.getLatestDialog();
        // The left wheel holds the year; one row down moves it back by one year.
        spin(date.findViewById(R.id.whl_wheel_view_left), 1);
        date.findViewById(R.id.btn_ok).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -1);
        // The expected date is today's month and day in the previous year, formatted with
        // Locale.ROOT so the digits do not depend on the test machine's locale.
        String lastYear = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
        assertEquals(lastYear, text(record, R.id.tv_date));

        click(record, R.id.btn_confirm);
        waitForToast("提交成功!");
        click(chart, R.id.right_layout);
        BloodSugarListActivity list = open(BloodSugarListActivity.class, shadowOf(chart).getNextStartedActivityForResult().intent);
        RecyclerView days = list.findViewById(R.id.rv_list);
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        // Besides the record itself, the day header shows the back-dated date.
        assertEquals(lastYear, ((TextView) days.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        View row = ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("7.2", ((TextView) row.findViewById(R.id.tv_blood_sugar)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_time_and_status)).getText().toString().endsWith("餐后"));
    }

    @Test
    public void dateWheelOffersWholeMonthOfLastYear() throws Exception {
        signIn();
        BloodSugarRecordActivity record = open(BloodSugarRecordActivity.class, null);
        click(record, R.id.ll_click_date);
        Dialog date = ShadowDialog.getLatestDialog();
        spin(date.findViewById(R.id.whl_wheel_view_left), 1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -1);
        WheelView days = date.findViewById(R.id.whl_wheel_view_right);
        // After the year changes, the right-hand day wheel must be rebuilt for that month in that
        // year. For February, for example, it must hold 29 items in a leap year and 28 otherwise.
        assertEquals(day.getActualMaximum(Calendar.DAY_OF_MONTH), days.getViewAdapter().getItemsCount());
    }
}
