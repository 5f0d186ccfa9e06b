/*
 * Tests the monthly health evaluation and the inquiry records on the health report screen.
 * report() seeds one blood pressure reading and one heart rate reading, then opens the report from
 * the health tab, and each test starts from that state. The texts helper flattens a view tree into
 * a "|"-joined string, so a whole list or row can be checked with one assertion. The evaluation
 * test moves a month back and forward with the arrows; the inquiry test seeds records through
 * HealthRoutes and pages them with finger pulls.
 */
package com.renvoro.health.customer100.ui.health;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.activity.report.HealthReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import standin.HealthRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The monthly health evaluation, inquiry records. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTest {

    /** The texts a view shows, depth first, joined by "|". */
    static String texts(View view) {
        // A TextView ends the walk at that view, so any children it has are not visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // A view that is neither a TextView nor a ViewGroup contributes "".
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // The separator goes only before a non-empty text that follows earlier text, so
                // children "a", "" and "b" give "a|b".
                all.append(all.length() > 0 && !text.isEmpty() ? "|" : "").append(text);
            }
        }
        return all.toString();
    }

    /** The texts of the views, joined by spaces. */
    static String text(Activity a, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            // Joins with a space only between items. Every id must name a TextView.
            all.append(all.length() > 0 ? " " : "").append(((TextView) a.findViewById(id)).getText());
        }
        return all.toString();
    }

    private static HealthReportActivity report() throws Exception {
        MainActivity main = PersonDataTest.healthTab();
        // Arguments alternate key and value. Type 1 is saved as a 120/80 pressure reading and type
        // 2 as a heart rate of 120.
        PersonDataTest.record("workType", "1", "highPressure", "120", "lowPressure", "80");
        PersonDataTest.record("workType", "2", "heartRate", "120");
        click(main, R.id.ll_click_health_report);
        return next(main, HealthReportActivity.class);
    }

    @Test
    public void monthlyEvaluationByMonth() throws Exception {
        HealthReportActivity report = report();
        // The expected total of 50 equals the mean of the two circle scores, 100 and 0.
        waitFor(() -> text(report, R.id.tv_total_score).equals("50"));
        // Uses the default locale and the current month, the same as the label the screen is
        // expected to show.
        String month = new SimpleDateFormat("yyyy年M月").format(Calendar.getInstance().getTime());
        assertEquals(month, text(report, R.id.tv_date));
        // Each circle gives its score followed by its name, pressure first and heart rate second.
        assertEquals("100|血压|0|心率", texts(report.findViewById(R.id.rv_health_circle_list)));
        String prompts = texts(report.findViewById(R.id.rv_health_prompt_list));
        assertTrue(prompts, prompts.contains("血压良好") && prompts.contains("心率异常较多"));
        assertEquals("静息心率多次异常，请注意休息，避免剧烈情绪波动。", text(report, R.id.tv_doctor_advises));

        click(report, R.id.ll_click_left_arrow);
        // The month before has no data, so the screen shows a prompt and clears the score and the
        // circles.
        waitForToast("本月无数据");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy年M月").format(last.getTime()), text(report, R.id.tv_date));
        assertEquals("0", text(report, R.id.tv_total_score));
        assertEquals("", texts(report.findViewById(R.id.rv_health_circle_list)));

        // Moving forward again reloads the current month's score.
        click(report, R.id.ll_click_right_arrow);
        waitFor(() -> text(report, R.id.tv_total_score).equals("50"));
    }

    /** Drags a view vertically by dy pixels, as a finger does. */
    static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts at (50, 300) with ten moves 10 ms apart and an up at 200 ms; a positive dy pulls
        // down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
    }

    @Test
    public void inquiryRecordsRefreshAndNextPage() throws Exception {
        HealthReportActivity report = report();
        String mobile = ShareConfig.getPhone(report);
        for (int i = 1; i <= 9; i++) {
            // Nine records, numbered 1 to 9, on consecutive days of the same month, with the day
            // number matching i.
            HealthRoutes.of(backend).addInquiryRecord(mobile, "2026-11-0" + i, "王医生" + i, "感冒", "咳嗽", "多喝水");
        }
        click(report, R.id.ll_click_inquiry_record);
        RecyclerView list = report.findViewById(R.id.rv_list);
        View refresh = report.findViewById(R.id.refreshLayout);
        pull(refresh, 600);
        // A refresh loads a first page of 8, with the newest record, number 9, on top.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("王医生9|2026-11-09|症状：|咳嗽|诊断：|感冒|医嘱：|多喝水", texts(list.getChildAt(0)));

        // With the last loaded row visible, pulling up loads the one remaining record.
        list.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, -600);
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        list.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        // The oldest record, number 1, ends the flattened list.
        assertTrue(texts(list).endsWith("王医生1|2026-11-01|症状：|咳嗽|诊断：|感冒|医嘱：|多喝水"));
    }
}
