/*
 * Robolectric test of the personal data form: each field is set through its picker screen, saved,
 * then read back from a freshly opened form and from the body-weight screen, whose status depends
 * on the saved height. healthTab signs in a fresh account and opens MainActivity on the health
 * tab, and the file tests reuse it too. record posts a reading through an ApiService created from
 * the Retrofit instance. pick wraps FileTest.pick for pickers answered by one click, and drag
 * slides a ruler with a down, move and up at fixed points.
 */
package com.renvoro.health.customer100.ui.health;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightActivity;
import com.renvoro.health.customer100.ui.health.activity.PersonDataActivity;
import com.renvoro.health.customer100.ui.health.dto.SendHealthDataDTO;
import com.renvoro.health.customer100.ui.health.activity.select_details.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Personal health data with its pickers. */
@RunWith(RobolectricTestRunner.class)
public class PersonDataTest extends AppTest {

    /** The health tab of a freshly signed-in account. */
    static MainActivity healthTab() throws Exception {
        signIn();
        // Built with open, so HealthTabTest.mainController is not set and HealthTabTest.back does
        // not apply to this activity.
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_health);
        return main;
    }

    /** Uploads a reading as a measuring device does (workType and its fields as key/value pairs). */
    static void record(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Pairs alternate key and value, so an odd count throws on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        Context app = RuntimeEnvironment.getApplication();
        // Creates its own ApiService from getRetrofit(). blockingFirst waits until the reading is
        // stored.
        RetrofitManager.getInstance().getRetrofit().create(ApiService.class).sendHealthData(
                new SendHealthDataDTO(ShareConfig.getPhone(app), ShareConfig.getToken(app), () -> data)).blockingFirst();
    }

    static <T extends Activity> void pick(Activity screen, Class<T> cls, int id) throws Exception {
        // The only step is one click on id, which picks the value and ends the picker.
        FileTest.pick(screen, cls, picker -> click(picker, id));
    }

    /** Drags a ruler by dx pixels. */
    static void drag(View ruler, float dx) {
        // All three events share downTime t and are one second apart, giving a slow drag from x
        // 200 to 200 + dx at a fixed y of 10.
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 200 + dx, 10, 0));
    }


    @Test
    public void editPersonalDataWithPickers() throws Exception {
        MainActivity main = healthTab();
        // Records 51 kg, then waits for a status on BodyWeightActivity before any height is saved.
        record("workType", "3", "weight", "51");
        BodyWeightActivity chart = open(BodyWeightActivity.class, null);
        waitFor(() -> ReportTest.text(chart, R.id.tv_body_weight_status).length() > 0);
        click(main, R.id.ll_click_person_data);
        PersonDataActivity person = next(main, PersonDataActivity.class);
        // A height of "0" means no height is saved yet for the fresh account.
        waitFor(() -> ReportTest.text(person, R.id.tv_body_height).equals("0"));

        click(person, R.id.ll_click_weight);
        // The weight picker is confirmed without being moved. The form later reads back 50.0.
        pick(person, SelectWeight.class, R.id.btn_confirm);
        click(person, R.id.ll_click_height);
        FileTest.pick(person, SelectHeight.class, height -> {
            // Dragging 1600 pixels to the left lands the ruler on 180.0, checked before
            // confirming.
            drag(height.findViewById(R.id.select_ruler_view), -1600);
            assertEquals("180.0", ReportTest.text(height, R.id.select_height));
            click(height, R.id.btn_confirm);
        });

        click(person, R.id.ll_click_whether_to_drink);
        pick(person, SelectDrink.class, R.id.yes);
        click(person, R.id.ll_click_whether_to_smoke);
        pick(person, SelectSmoke.class, R.id.no);
        click(person, R.id.ll_click_diet_regular);
        pick(person, SelectDietRegular.class, R.id.yes);
        click(person, R.id.ll_click_marital_status);
        pick(person, SelectMarital.class, R.id.yes);
        click(person, R.id.ll_click_cultural_level);
        pick(person, SelectCulture.class, R.id.university);
        click(person, R.id.ll_click_career);
        pick(person, SelectProfession.class, R.id.student);
        click(person, R.id.ll_click_health_insurance_type);
        pick(person, SelectInsuranceType.class, R.id.other);
        // Saves the form, and the wait ensures the save finished before the form is reopened.
        click(person, R.id.right_layout);
        waitFor(person::isFinishing);

        PersonDataActivity again = open(PersonDataActivity.class, null);
        // Height and weight read back, joined with a space, from a newly opened form.
        waitFor(() -> ReportTest.text(again, R.id.tv_body_height, R.id.tv_body_weight).equals("180.0 50.0"));
        assertEquals("是 否 是 已婚 大学本科/专科 学生 其他", ReportTest.text(again,
                R.id.tv_whether_to_drink, R.id.tv_whether_to_smoke, R.id.tv_diet_regular, R.id.tv_marital_status,
                R.id.tv_cultural_level, R.id.tv_career, R.id.tv_health_insurance_type));
        // a woman of 51 kg: normal at 160 cm (the default), low at 180 cm
        BodyWeightActivity after = open(BodyWeightActivity.class, null);
        waitFor(() -> ReportTest.text(after, R.id.tv_body_weight_status).equals("体重偏低"));
    }
}
