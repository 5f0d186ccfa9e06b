package com.renvoro.health.customer100.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;

import com.renvoro.health.customer100.ui.mine.activity.UserInfoAct;
import com.soundcloud.android.crop.CropImageActivity;

import com.hyphenate.chat.EMClient;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.renvoro.health.customer100.ui.mine.activity.ChangeNickNameAct;
import com.renvoro.health.customer100.ui.mine.activity.ChangePasswordAct;
import com.renvoro.health.customer100.view.wheel.MyWheelView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.io.FileOutputStream;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1-M7: the mine tab, the profile, password, log out, addresses, settings and about screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The content of the window shown last (a PopupWindow). */
    static View popup() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    static void fill(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private String mobile;
    private ActivityController<MainActivity> controller;

    /** A new account signed in, the main screen on its mine tab with the profile loaded. */
    private MainActivity mineTab() throws Exception {
        mobile = signIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.main_tab_mine);
        waitFor(() -> text(main, R.id.mine_tv_mobile).equals(mobile.substring(0, 3) + "******" + mobile.substring(9)));
        return main;
    }

    private UserInfoAct userInfo() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_layout_click_user_info);
        return next(main, UserInfoAct.class);
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editProfile() throws Exception {
        UserInfoAct info = userInfo();
        MainActivity main = controller.get();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.user_info_layout_user_head);
        ShadowActivity.IntentForResult selectorStart = shadowOf(info).getNextStartedActivityForResult();
        MultiImageSelectorActivity selector = open(MultiImageSelectorActivity.class, selectorStart.intent);
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        shadowOf(info).receiveResult(selectorStart.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        ShadowActivity.IntentForResult cropStart = shadowOf(info).getNextStartedActivityForResult();
        CropImageActivity crop = open(CropImageActivity.class, cropStart.intent);
        waitFor(() -> crop.findViewById(R.id.btn_done).performClick() && crop.isFinishing());  // done once the image is in
        shadowOf(info).receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        click(info, R.id.user_info_layout_nickname);
        ShadowActivity.IntentForResult nickStart = shadowOf(info).getNextStartedActivityForResult();
        ChangeNickNameAct nick = open(ChangeNickNameAct.class, nickStart.intent);
        type(nick, R.id.change_nickname_tv_nickname, "小明");
        click(nick, R.id.right_layout);
        waitFor(nick::isFinishing);
        shadowOf(info).receiveResult(nickStart.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小明", text(info, R.id.user_info_tv_nickname));

        click(info, R.id.ll_mine_personal_details_gender);
        ((MyWheelView) popup().findViewById(R.id.id_wheelView)).setCenterItem(1);
        popup().findViewById(R.id.gender_select_sure).performClick();
        waitForToast("性别修改成功");
        click(info, R.id.ll_mine_personal_details_birthday);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitForToast("生日修改成功");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        info.finish();
        controller.pause().resume();
        waitFor(() -> text(main, R.id.mine_tv_user_name).equals("小明"));
        click(main, R.id.mine_layout_click_user_info);
        UserInfoAct again = next(main, UserInfoAct.class);
        assertEquals("女", text(again, R.id.tv_mine_personal_details_gender));
        assertEquals(today, text(again, R.id.tv_mine_personal_details_birthday));
        String head = again.getIntent().getStringExtra("userHeadUrl");
        HttpURLConnection served = (HttpURLConnection) new URL(head).openConnection();
        assertEquals("image/jpeg", served.getContentType());
    }

    @Test
    public void mineTabShowsProfileAndVerifiesRealName() throws Exception {
        MainActivity main = mineTab();
        assertEquals("未认证", text(main, R.id.mine_username));
        assertEquals("0", text(main, R.id.mine_tv_account_money));

        click(main, R.id.mine_layout_click_aut);
        fill(popup(), R.id.authentication_name, "张三");
        fill(popup(), R.id.authentication_id_number, "11010519491231002X");
        popup().findViewById(R.id.confirm).performClick();
        waitForToast("实名认证通过");
        waitFor(() -> text(main, R.id.mine_username).equals("张三"));
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        UserInfoAct info = userInfo();
        click(info, R.id.user_info_layout_change_password);
        ChangePasswordAct change = next(info, ChangePasswordAct.class);
        type(change, R.id.change_password_et_current_password, "secret1");
        type(change, R.id.change_password_et_new_password, "secret2");
        type(change, R.id.change_password_et_sure_password, "secret2");
        click(change, R.id.change_password_btn);
        waitFor(change::isFinishing);
        assertEquals("", ShareConfig.getToken(change));
        assertFalse(EMClient.getInstance().isLoggedInBefore());

        LoginActivity login = next(change, LoginActivity.class);
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        type(login, R.id.et_password, "secret2");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void logOut() throws Exception {
        UserInfoAct info = userInfo();
        click(info, R.id.user_info_layout_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ShareConfig.getToken(info));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }
}
