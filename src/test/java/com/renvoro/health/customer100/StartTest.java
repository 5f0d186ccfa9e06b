/*
 * Drives the app from its launcher entry point. The first test checks that the login screen has
 * its fields and button text. The second taps the guest entry, follows the recorded intent into
 * MainActivity and checks its tab bar. AppTest provides the Backend, the debounce-proof click and
 * the polling waitFor these steps rely on.
 */
package com.renvoro.health.customer100;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvoro.health.customer100.ui.home.HomeTest;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts at its login screen; "have a look" opens the main screen with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * Uses the same MAIN/LAUNCHER intent a home screen sends, so the activity is checked under the
     * entry the app actually declares.
     */
    private LoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.renvoro.health.customer100");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launcher);
        return controller.setup().get();
    }

    @Test
    public void appStartsAtLogin() {
        LoginActivity login = launch();
        assertNotNull(login.findViewById(R.id.et_username));
        assertNotNull(login.findViewById(R.id.et_password));
        // Comparing against the string resource keeps the check independent of which language's
        // resources are loaded.
        assertEquals(login.getString(R.string.login), ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void guestOpensMainWithFourTabs() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.have_a_look);
        // Robolectric only records a started activity; the test reads the intent and builds
        // MainActivity from it itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // This has to run before setup(), because the lists are requested while the tab is
        // created.
        HomeTest.locate(22.5290, 113.9440);   // the home tab's lists go out from a location fix
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // A guest gets this toast from the main screen. Waiting for it lets queued work run, and
        // the next assert shows that the toast did not also close the screen.
        waitForToast("请先登录");
        assertFalse(main.isFinishing());
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getChildCount());
        // The home tab is checked when the screen opens, before any tap.
        assertEquals(R.id.main_tab_home, tabs.getCheckedRadioButtonId());
        click(main, R.id.main_tab_health);
        assertEquals(R.id.main_tab_health, tabs.getCheckedRadioButtonId());
        // Index 1 maps to the device tab, so switching fragments in code also moves the checked
        // radio button.
        MainActivity.getInstance().setCurrentFragment(1);
        assertEquals(R.id.main_tab_device, tabs.getCheckedRadioButtonId());
    }
}
