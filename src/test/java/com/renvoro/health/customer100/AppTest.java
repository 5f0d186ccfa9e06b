package com.renvoro.health.customer100;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renvoro.health.customer100.common.MD5;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the backend stand-in on 127.0.0.1, and waiting for answers that
 * reach the main thread.
 */
public abstract class AppTest {
    /** What the login screen asks for before it logs in. */
    protected static final String[] LOGIN_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected static Backend backend;
    private static int nextMobile = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    /** A mobile number no other test uses. */
    protected static String newMobile() {
        return String.format("139%08d", nextMobile++);
    }

    /**
     * Signs a new account in through the login screen, as a person would; the app then holds its
     * token. Returns the account's mobile (password "secret1").
     */
    protected static String signIn() throws Exception {
        String mobile = newMobile();
        backend.addAccount(mobile, MD5.getMD5Str("secret1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        return mobile;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the given one started next, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** A person's tap: a second after the last one, so that no debouncing swallows it. */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ButterKnife re-enables clicks by posting to the tapped view; a second later that has run on
        // a device even where the view went away before it could run here.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
