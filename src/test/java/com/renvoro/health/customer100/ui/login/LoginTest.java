/*
 * Tests the login, registration and password-reset screens, each starting from a freshly opened
 * activity, with the backend primed through backend.addAccount and read through backend.lastCode.
 * Valid inputs are followed to their effects: the permission request, the start of MainActivity,
 * values saved in ShareConfig and the chat client's login. Mistakes are checked by toast. Those
 * caught on the device are read right after the click, and those answered by the server are
 * awaited with waitForToast. Accounts are stored on the backend with an MD5 string of the plain
 * password that the tests then type.
 */
package com.renvoro.health.customer100.ui.login;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.common.MD5;
import com.renvoro.health.customer100.ui.login.login.activity.ForgetPwd;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.renvoro.health.customer100.ui.login.login.activity.RegisterActivity;
import com.renvoro.health.customer100.ui.mine.activity.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register with an SMS code, reset a forgotten password, and the mistakes each
 * screen catches.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    private LoginActivity login() {
        // Opens a new LoginActivity on each call; tests that log in twice keep and reuse the
        // returned one.
        return open(LoginActivity.class, null);
    }

    private void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_password, password);
        // Only fills both fields and presses the button; callers wait for the outcome themselves.
        click(login, R.id.btn_login);
    }

    @Test
    public void logInAsksPermissionsThenOpensMain() throws Exception {
        String mobile = newMobile();
        backend.addAccount(mobile, MD5.MD5("secret1"));
        LoginActivity login = login();
        logIn(login, mobile, "secret1");
        // Without granted permissions, logging in first asks for them: four permissions in a
        // single request.
        assertEquals(4, shadowOf(login).getLastRequestedPermission().requestedPermissions.length);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        // Request code 1 and four zeros (PERMISSION_GRANTED for each) answer the request as the
        // system would after the grant above.
        login.onRequestPermissionsResult(1, LOGIN_PERMISSIONS, new int[]{0, 0, 0, 0});
        // The login screen finishes once the login completes after the grant.
        waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(mobile, ShareConfig.getPhone(login));
        // The default nickname is a fixed prefix plus the mobile from index 7, which is the last
        // four digits of an 11-digit number: 13800138000 gives 8000.
        assertEquals("用户" + mobile.substring(7), ShareConfig.getNickName(login));
        assertTrue(ShareConfig.isLogin(login));
        assertTrue(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void logInRejectsMistakes() throws Exception {
        String mobile = newMobile();
        backend.addAccount(mobile, MD5.getMD5Str("secret1"));
        // Permissions are granted before the screen opens, so a login here would not stop at the
        // permission request seen in the first test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        LoginActivity login = login();

        // A 3-character password breaks the 6-20 length rule on the device, so the toast is read
        // at once.
        logIn(login, mobile, "123");
        assertEquals("密码长度必须为6-20位", ShadowToast.getTextOfLatestToast());
        // A 5-digit mobile is refused on the device as an invalid phone number.
        logIn(login, "12345", "secret1");
        assertEquals(login.getString(R.string.please_input_right_phone_number), ShadowToast.getTextOfLatestToast());
        // A wrong password and an unregistered number are answered by the server, so their toasts
        // are awaited.
        logIn(login, mobile, "secret2");
        waitForToast("密码错误");
        logIn(login, newMobile(), "secret1");
        waitForToast("该手机号未注册");
        // No failed attempt finishes the screen or saves a token.
        assertTrue(!login.isFinishing() && ShareConfig.getToken(login).isEmpty());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        LoginActivity login = login();
        click(login, R.id.register);
        RegisterActivity register = next(login, RegisterActivity.class);
        String mobile = newMobile();

        type(register, R.id.register_et_phoneNumber, mobile);
        click(register, R.id.btn_getVerificationCode);
        // Code kind 1 is the one sent for registration; the reset test reads kind 2.
        waitFor(() -> backend.lastCode(mobile, "1") != null);
        // The get-code button stops being clickable when its countdown starts.
        waitFor(() -> register.findViewById(R.id.btn_getVerificationCode).isClickable() == false);
        type(register, R.id.et_verificationCode, backend.lastCode(mobile, "1"));
        type(register, R.id.et_password, "secret1");
        click(register, R.id.register_btn_finish);
        // Until the agreement box is ticked, a complete form is still refused on the device.
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.checkbox_ok)).setChecked(true);
        click(register, R.id.register_btn_finish);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        LoginActivity again = login();
        logIn(again, mobile, "secret1");
        // The new account logs in on a fresh login screen with the password chosen at
        // registration.
        waitFor(again::isFinishing);
    }

    @Test
    public void registerAgreementOpensHelp() {
        RegisterActivity register = open(RegisterActivity.class, null);
        click(register, R.id.user_agreement);
        HelpActivity help = next(register, HelpActivity.class);
        // The agreement link opens HelpActivity with its user agreement view shown.
        assertTrue(help.findViewById(R.id.user_agreement).isShown());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        String mobile = newMobile();
        backend.addAccount(mobile, MD5.getMD5Str("secret1"));
        LoginActivity login = login();
        click(login, R.id.tv_forget_pwd);
        ForgetPwd forget = next(login, ForgetPwd.class);

        type(forget, R.id.forget_pwd_et_phoneNumber, mobile);
        click(forget, R.id.tv_forget_pwd_getVerificationCode);
        waitForToast("验证码发送成功");
        // Prefixing x makes only the code wrong while the rest of the form is valid, so the code
        // check alone can fail.
        type(forget, R.id.et_forget_pwd_verificationCode, "x" + backend.lastCode(mobile, "2"));
        type(forget, R.id.et_forget_pwd_password, "secret2");
        click(forget, R.id.forget_pwd_btn_finish);
        waitForToast("验证码错误");

        type(forget, R.id.et_forget_pwd_verificationCode, backend.lastCode(mobile, "2"));
        click(forget, R.id.forget_pwd_btn_finish);
        waitForToast("密码重置成功");
        // A successful reset uses up the code: the backend no longer holds one for this number.
        assertNull(backend.lastCode(mobile, "2"));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        // The login screen that stayed behind ForgetPwd is reused, and the new password must log
        // in there.
        logIn(login, mobile, "secret2");
        waitFor(login::isFinishing);
        assertEquals(mobile, ShareConfig.getPhone(login));
    }

    @Test
    public void getCodeTappedTwiceCountsDownOnce() throws Exception {
        ForgetPwd forget = open(ForgetPwd.class, null);
        type(forget, R.id.forget_pwd_et_phoneNumber, newMobile());
        click(forget, R.id.tv_forget_pwd_getVerificationCode);
        TextView getCode = forget.findViewById(R.id.tv_forget_pwd_getVerificationCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The touch events are stamped with the current uptime, so they land 500 ms after the
        // first click.
        long t = SystemClock.uptimeMillis();   // a second tap by finger, within the first second
        // The second tap is sent as raw touch events rather than performClick, so it passes
        // through the view's touch handling as a finger would.
        getCode.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        getCode.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // In all, 2.1 s of main-looper time pass after the first click before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("59s", getCode.getText().toString());
    }
}
