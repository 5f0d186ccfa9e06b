/*
 * Tests the weight and blood sugar history lists: paging by day, refreshing, deleting checked
 * records, and going back from the edit copy of a list. Data is seeded by calling the app's own
 * API for the signed-in user before the screens open, so the lists load real server pages. Short
 * vertical drags over the refresh layout trigger load-more (finger up) and refresh (finger down),
 * and each step waits for the adapter's item count to reach the expected number of day rows.
 */
package com.renvoro.health.customer100.ui.health;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.activity.BloodSugarActivity;
import com.renvoro.health.customer100.ui.health.activity.BloodSugarListActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightListActivity;
import com.renvoro.health.customer100.ui.health.dto.SendHealthDataDTO;
import com.renvoro.health.customer100.ui.health.entity.HDBodyWeightDO;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** History lists with paging, deleting records (nothing checked: nothing sent). */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppTest {

    /** Saves one weight per day, from today back, through the app's own API. */
    private static void weights(int days) {
        // The time of day is literal text in the pattern, so every seeded record is stamped
        // 08:00:00 on its own day.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd 08:00:00", Locale.ROOT);
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            // blockingFirst waits for each call to finish, so all days are saved before the list
            // is opened. Day i is saved with the value 60 + i, which makes today 60 and, with 13
            // days, the oldest 72.
            RetrofitManager.getInstance().mApiService.sendHealthData(new SendHealthDataDTO(
                    ShareConfig.getPhone(RuntimeEnvironment.getApplication()),
                    ShareConfig.getToken(RuntimeEnvironment.getApplication()),
                    new HDBodyWeightDO(String.valueOf(60 + i), f.format(day.getTime()), HealthCardType.BODY_WEIGHT)))
                    .blockingFirst();
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
    }

    /** A person's drag over the view by dy pixels. */
    static void drag(View view, float dy) {
        // Ten moves 10 ms apart and an up at 120 ms: a quick flick at x = 10, starting from the
        // vertical middle.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    /**
     * The outer list whose rows are days; each row holds its own inner rv_list.
     */
    private static RecyclerView rows(android.app.Activity list) {
        return list.findViewById(R.id.rv_list);
    }

    @Test
    public void historyListPagesByDay() throws Exception {
        signIn();
        weights(13);
        BodyWeightActivity chart = open(BodyWeightActivity.class, null);
        click(chart, R.id.right_layout);
        BodyWeightListActivity list = open(BodyWeightListActivity.class, shadowOf(chart).getNextStartedActivityForResult().intent);
        // 13 days are stored, but the first page holds 10 day rows.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 10);

        RecyclerView days = rows(list);
        // The last row must be on screen, and the layout idled, before dragging up can load the
        // next page.
        days.scrollToPosition(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(list.findViewById(R.id.refreshLayout), -600);
        // The second page adds the remaining 3 days, for 13 in all.
        waitFor(() -> days.getAdapter().getItemCount() == 13);
        days.scrollToPosition(12);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView last = days.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.rv_list);
        // Position 12 is the oldest day, seeded as 60 + 12 = 72.
        assertEquals("72", ((TextView) last.getChildAt(0).findViewById(R.id.tv_body_weight)).getText().toString());

        weights(1);
        days.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Pulling down from the top refreshes the list, which resets it to a first page of 10 day
        // rows.
        drag(list.findViewById(R.id.refreshLayout), 600);
        waitFor(() -> days.getAdapter().getItemCount() == 10);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView today = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        // The extra record lands on today, so today's inner list now holds two records.
        assertEquals(2, today.getAdapter().getItemCount());
    }

    @Test
    public void deleteCheckedRecords() throws Exception {
        signIn();
        weights(3);
        ActivityController<BodyWeightActivity> shown = Robolectric.buildActivity(BodyWeightActivity.class).setup();
        BodyWeightActivity chart = shown.get();
        // The chart shows the latest value, today's 60, once the seeded data has loaded.
        waitFor(() -> "60".contentEquals(((TextView) chart.findViewById(R.id.tv_body_weight)).getText()));
        click(chart, R.id.ll_click_delete);
        BodyWeightListActivity edit = next(chart, BodyWeightListActivity.class);
        RecyclerView days = rows(edit);
        waitFor(() -> days.getAdapter().getItemCount() == 3);

        click(edit, R.id.ll_click_select_all);
        // A second click undoes select-all, so nothing is checked and the label returns to the
        // plain select-all text.
        click(edit, R.id.ll_click_select_all);
        assertEquals(edit.getString(R.string.select_all), ((TextView) edit.findViewById(R.id.tv_select_all)).getText().toString());
        click(edit, R.id.ll_click_delete);
        // Deleting with nothing checked only shows a prompt.
        waitForToast("请选择");

        RecyclerView today = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        today.getChildAt(0).findViewById(R.id.cb_check_box).performClick();
        click(edit, R.id.ll_click_delete);
        // Checking today's only record and deleting it removes today's row, which leaves 2 days.
        waitFor(() -> days.getAdapter().getItemCount() == 2);

        click(edit, R.id.ll_click_select_all);
        click(edit, R.id.ll_click_delete);
        waitFor(() -> days.getAdapter().getItemCount() == 0);
        click(edit, R.id.right_layout);
        assertTrue(edit.isFinishing() && !chart.isFinishing());
        shown.pause().resume();
        // After every record is deleted and the chart is paused and resumed, the chart shows 0.
        waitFor(() -> "0".contentEquals(((TextView) chart.findViewById(R.id.tv_body_weight)).getText()));
    }

    @Test
    public void backFromEditCopyReturnsToList() throws Exception {
        signIn();
        BloodSugarActivity chart = open(BloodSugarActivity.class, null);
        click(chart, R.id.right_layout);
        BloodSugarListActivity list = open(BloodSugarListActivity.class, shadowOf(chart).getNextStartedActivityForResult().intent);
        click(list, R.id.ll_click_delete);
        // The list's delete button opens another BloodSugarListActivity as its edit copy.
        BloodSugarListActivity edit = next(list, BloodSugarListActivity.class);
        edit.onBackPressed();
        // Back finishes only the edit copy; the plain list and the chart under it stay open.
        assertTrue(edit.isFinishing() && !list.isFinishing() && !chart.isFinishing());
    }
}
