/*
 * Tests the mine tab and the screens it opens, most tests starting from mineTab, which signs in a
 * new account and waits for its profile on a MainActivity held in controller. Screens started for
 * a result are driven by hand: the test takes the started Intent from the shadow, opens that
 * activity itself, acts on it, and passes its result code and Intent back with receiveResult.
 * Popup windows are reached as the last window root through popup, and dialog buttons are found by
 * their text through withText. Effects are checked by toasts, by ShareConfig values and by
 * reopening screens.
 */
package com.renvoro.health.customer100.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.renvoro.health.customer100.ui.mine.activity.AboutAct;
import com.renvoro.health.customer100.ui.mine.activity.AddressAct;
import com.renvoro.health.customer100.ui.mine.activity.ChangeNickNameAct;
import com.renvoro.health.customer100.ui.mine.activity.ChangePasswordAct;
import com.renvoro.health.customer100.ui.mine.activity.EditAddressAct;
import com.renvoro.health.customer100.ui.mine.activity.HelpActivity;
import com.renvoro.health.customer100.ui.mine.activity.SettingAct;
import com.renvoro.health.customer100.ui.mine.activity.UserInfoAct;
import com.renvoro.health.customer100.ui.mine.activity.WhoCanSeeAct;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.renvoro.health.customer100.view.wheel.MyWheelView;
import com.renvoro.health.customer100.view.wheel.WheelView;
import com.soundcloud.android.crop.CropImageActivity;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, the profile, password, log out, addresses, settings and about screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The content of the window shown last (a PopupWindow). */
    static View popup() {
        // Each shown window is a root in WindowManagerGlobal, and the last name is the window
        // added last; with no window at all the index is -1 and the lookup throws
        // ArrayIndexOutOfBoundsException.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /**
     * Sets the text directly on an EditText found under root, for fields inside a popup window
     * rather than an activity.
     */
    static void fill(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * mobile and controller are set by mineTab and read by the tests that call it.
     */
    private String mobile;
    private ActivityController<MainActivity> controller;

    /** A new account signed in, the main screen on its mine tab with the profile loaded. */
    private MainActivity mineTab() throws Exception {
        mobile = signIn();
        // Built through a controller so that editProfile can pause and resume the main screen
        // later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.main_tab_mine);
        // The profile has loaded once the masked mobile shows: the first three digits, six stars,
        // then the digits from index 9, so 13800138000 shows as 138******00.
        waitFor(() -> text(main, R.id.mine_tv_mobile).equals(mobile.substring(0, 3) + "******" + mobile.substring(9)));
        return main;
    }

    private UserInfoAct userInfo() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_layout_click_user_info);
        return next(main, UserInfoAct.class);
    }

    static View withText(View view, String text) {
        // Depth-first search: the view itself is checked first, then its children in order; the
        // first TextView with exactly this text is returned, and null when none matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the loop condition ends the walk at leaf views before any cast.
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
        // The same main screen mineTab built, used again after the profile screen is closed.
        MainActivity main = controller.get();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.user_info_layout_user_head);
        // The head row starts MultiImageSelectorActivity for a result; the test opens it itself
        // from that Intent.
        ShadowActivity.IntentForResult selectorStart = shadowOf(info).getNextStartedActivityForResult();
        MultiImageSelectorActivity selector = open(MultiImageSelectorActivity.class, selectorStart.intent);
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        // A 300x200 PNG written to the app's files directory is the image returned as picked.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        // The selector's own started-for-result activity is answered with RESULT_OK and the file's
        // Uri, then the selector's result is passed on to the profile screen.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        shadowOf(info).receiveResult(selectorStart.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // Receiving the picked image makes the profile screen start the crop activity for a
        // result.
        ShadowActivity.IntentForResult cropStart = shadowOf(info).getNextStartedActivityForResult();
        CropImageActivity crop = open(CropImageActivity.class, cropStart.intent);
        // The done button is pressed on every poll until a click both succeeds and finishes the
        // activity, that is, once the image is loaded; the crop result then goes back to the
        // profile screen.
        waitFor(() -> crop.findViewById(R.id.btn_done).performClick() && crop.isFinishing());  // done once the image is in
        shadowOf(info).receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        click(info, R.id.user_info_layout_nickname);
        ShadowActivity.IntentForResult nickStart = shadowOf(info).getNextStartedActivityForResult();
        ChangeNickNameAct nick = open(ChangeNickNameAct.class, nickStart.intent);
        type(nick, R.id.change_nickname_tv_nickname, "小明");
        // The right title button saves the nickname and finishes with a result, and the profile
        // screen shows it once that result is passed back.
        click(nick, R.id.right_layout);
        waitFor(nick::isFinishing);
        shadowOf(info).receiveResult(nickStart.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小明", text(info, R.id.user_info_tv_nickname));

        click(info, R.id.ll_mine_personal_details_gender);
        ((MyWheelView) popup().findViewById(R.id.id_wheelView)).setCenterItem(1);
        popup().findViewById(R.id.gender_select_sure).performClick();
        waitForToast("性别修改成功");
        click(info, R.id.ll_mine_personal_details_birthday);
        // The birthday dialog's confirm button is found by its text, and the preselected date is
        // kept, which is today as checked below.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitForToast("生日修改成功");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        info.finish();
        // Pausing and resuming the main screen makes it reload the profile, so the new nickname
        // shows.
        controller.pause().resume();
        waitFor(() -> text(main, R.id.mine_tv_user_name).equals("小明"));
        click(main, R.id.mine_layout_click_user_info);
        UserInfoAct again = next(main, UserInfoAct.class);
        assertEquals("女", text(again, R.id.tv_mine_personal_details_gender));
        assertEquals(today, text(again, R.id.tv_mine_personal_details_birthday));
        // The head URL is read from the Intent the mine tab used to open the profile and is then
        // fetched; the stored head is served as JPEG although a PNG was picked.
        String head = again.getIntent().getStringExtra("userHeadUrl");
        HttpURLConnection served = (HttpURLConnection) new URL(head).openConnection();
        assertEquals("image/jpeg", served.getContentType());
    }

    @Test
    public void mineTabShowsProfileAndVerifiesRealName() throws Exception {
        MainActivity main = mineTab();
        // A new account starts unverified with a zero balance.
        assertEquals("未认证", text(main, R.id.mine_username));
        assertEquals("0", text(main, R.id.mine_tv_account_money));

        click(main, R.id.mine_layout_click_aut);
        // The verification form is a popup window, so its fields are filled through popup and
        // fill.
        fill(popup(), R.id.authentication_name, "张三");
        fill(popup(), R.id.authentication_id_number, "11010519491231002X");
        popup().findViewById(R.id.confirm).performClick();
        waitForToast("实名认证通过");
        // After a passed check the verified name replaces the unverified label.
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
        // A password change signs the user out: the token is cleared, the chat client is logged
        // out, and the login screen starts.
        assertEquals("", ShareConfig.getToken(change));
        assertFalse(EMClient.getInstance().isLoggedInBefore());

        LoginActivity login = next(change, LoginActivity.class);
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        // The old password is now refused by the server.
        waitForToast("密码错误");
        type(login, R.id.et_password, "secret2");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void logOut() throws Exception {
        UserInfoAct info = userInfo();
        click(info, R.id.user_info_layout_logout);
        // The dialog's right button confirms; the effects are asserted right away, so they happen
        // within the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ShareConfig.getToken(info));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    private static int rows(AddressAct list) {
        // Counts the adapter's data items, not the rows that are laid out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.address_recy)).getAdapter()).getData().size();
    }

    private static View row(AddressAct list, int position) {
        RecyclerView recycler = list.findViewById(R.id.address_recy);
        // The row must be laid out; otherwise findViewHolderForAdapterPosition returns null and
        // reading itemView throws NullPointerException.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(AddressAct list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Opens the address editor that list started, lets edit fill it, saves and hands the result back. */
    private static void editAddress(AddressAct list, java.util.function.Consumer<EditAddressAct> edit) {
        // Must run right after the click that started the editor, so that the next
        // started-for-result Intent is the editor's.
        ShadowActivity.IntentForResult start = shadowOf(list).getNextStartedActivityForResult();
        EditAddressAct editor = open(EditAddressAct.class, start.intent);
        edit.accept(editor);
        click(editor, R.id.edit_address_ok);
        // editAddress declares no checked exceptions, so a failure in waitFor is rethrown as
        // AssertionError and still fails the test.
        try {
            waitFor(editor::isFinishing);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Passing the editor's result back lets the list take in the saved address.
        shadowOf(list).receiveResult(start.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Chooses province, city and district on the editor's wheels by their positions in city.json. */
    private static void chooseArea(EditAddressAct editor, int province, int city, int district) {
        click(editor, R.id.edit_address_layout);
        // Gives the area popup 300 ms to appear before popup reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View wheels = popup();
        int[] items = {province, city, district};
        int[] ids = {R.id.wheel_p, R.id.wheel_c, R.id.wheel_d};
        // Province, city and district are set in that order, and each wheel is left to settle
        // before the next one is moved.
        for (int i = 0; i < 3; i++) {
            ((WheelView) wheels.findViewById(ids[i])).scroll(items[i], 0);
            // the wheel animates by messages without delay: let the clock run between them
            for (int step = 0; step < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); step++) {
                // At most 200 steps of 10 ms, so 2 s of clock per wheel, running one task per step
                // until the main looper is idle.
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Confirming writes the chosen area into the editor form.
        wheels.findViewById(R.id.city_select_sure).performClick();
    }

    @Test
    public void deliveryAddresses() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_layout_click_address);
        AddressAct list = next(main, AddressAct.class);
        // The add button shows once the empty list has loaded.
        waitFor(() -> list.findViewById(R.id.add_address_btn1).isShown());
        click(list, R.id.add_address_btn1);
        editAddress(list, editor -> {
            type(editor, R.id.address_rec_name, "张三");
            type(editor, R.id.address_rec_phone, "13800138000");
            // Wheel positions 2, 1, 2 give the province, city and district asserted for the row
            // below.
            chooseArea(editor, 2, 1, 2);
            type(editor, R.id.address_rec_address_detail, "科技园1号");
        });
        waitFor(() -> rows(list) == 1);
        // The row's name view joins the name and phone with a space and a comma.
        assertEquals("张三 ,13800138000", rowText(list, 0, R.id.address_rec_name));
        assertEquals("广东省 深圳市 南山区 科技园1号", rowText(list, 0, R.id.address_rec_address));

        // Tapping the row's default marker makes this address the default, which the server
        // confirms with a toast.
        row(list, 0).findViewById(R.id.address_if_default).performClick();
        waitForToast("修改成功");
        row(list, 0).findViewById(R.id.address_rec_edit).performClick();
        editAddress(list, editor -> type(editor, R.id.address_rec_address_detail, "科技园2号"));
        waitFor(() -> rowText(list, 0, R.id.address_rec_address).endsWith("科技园2号"));
        assertEquals("默认地址", rowText(list, 0, R.id.address_if_default));   // the edit keeps the default

        row(list, 0).findViewById(R.id.address_rec_delete).performClick();
        // A delete asks for confirmation in a popup.
        popup().findViewById(R.id.confirm).performClick();
        waitFor(() -> rows(list) == 0);
        // With no rows left, the empty-list tip shows.
        assertTrue(list.findViewById(R.id.address_tip).isShown());
    }

    @Test
    public void addressListDeletesTheTappedRowAndPicksOneForAnOrder() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_layout_click_address);
        AddressAct list = next(main, AddressAct.class);
        for (String detail : new String[]{"一号", "二号"}) {
            click(list, R.id.add_address_btn1);
            editAddress(list, editor -> {
                type(editor, R.id.address_rec_name, "李四");
                type(editor, R.id.address_rec_phone, "13800138000");
                // Position 0 on every wheel picks the first province, city and district, as
                // asserted for the remaining row below.
                chooseArea(editor, 0, 0, 0);
                type(editor, R.id.address_rec_address_detail, detail);
            });
        }
        waitFor(() -> rows(list) == 2);
        // Deleting row 1 must remove the second address and keep the first one.
        row(list, 1).findViewById(R.id.address_rec_delete).performClick();
        popup().findViewById(R.id.confirm).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("北京市 北京市 东城区 一号", rowText(list, 0, R.id.address_rec_address));

        AddressAct pick = open(AddressAct.class, new Intent().putExtra("type", "1"));   // as an order asks for one
        waitFor(() -> rows(pick) == 1);
        // In pick mode, tapping a row finishes the list with the chosen AddressResult under the
        // extra bean.
        row(pick, 0).performClick();
        assertTrue(pick.isFinishing());
        AddressResult picked = (AddressResult) shadowOf(pick).getResultIntent().getSerializableExtra("bean");
        assertEquals("北京市 北京市 东城区 一号", picked.getAddress());
    }

    @Test
    public void settingsKeepPrivacyPushAndRecordPermission() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_layout_click_set);
        SettingAct setting = next(main, SettingAct.class);
        // The screen loads the saved settings; for a new account health data starts checked.
        waitFor(() -> ((CheckBox) setting.findViewById(R.id.cb_health_data)).isChecked());
        // Health data and message notification are both unchecked, and a reopened screen later
        // shows both as still unchecked.
        setting.findViewById(R.id.cb_health_data).performClick();
        setting.findViewById(R.id.cb_message_notification).performClick();
        click(setting, R.id.ll_visible);
        WhoCanSeeAct who = next(setting, WhoCanSeeAct.class);
        waitFor(() -> ((RadioButton) who.findViewById(R.id.rb_privacy)).isChecked());
        // Choosing the doctor option saves the visibility, confirmed by a toast, and it is shown
        // checked when reopened.
        click(who, R.id.rb_doctor);
        waitForToast("设置成功");

        click(main, R.id.mine_layout_click_set);
        SettingAct again = next(main, SettingAct.class);
        // The reopened screen has loaded its settings once the personal data box is checked, and
        // only then are the other boxes read.
        waitFor(() -> ((CheckBox) again.findViewById(R.id.cb_personal_data)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_health_data)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_message_notification)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_activities_to_push)).isChecked());
        click(again, R.id.ll_visible);
        WhoCanSeeAct whoAgain = next(again, WhoCanSeeAct.class);
        waitFor(() -> ((RadioButton) whoAgain.findViewById(R.id.rb_doctor)).isChecked());
    }

    @Test
    public void aboutClearsCacheAndOpensHelp() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_layout_click_about);
        AboutAct about = next(main, AboutAct.class);
        File cached = new File(about.getCacheDir(), "some/image");
        // The file sits in a subdirectory, so clearing the cache must remove directories too.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(about, R.id.ll_clear_cache);
        popup().findViewById(R.id.confirm).performClick();
        // The clear runs within the confirm click, so the toast and the file checks need no
        // waiting.
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists() || cached.getParentFile().exists());
        assertEquals("", ShareConfig.getToken(about));   // ShareConfig's saved data goes too
        assertEquals("", ShareConfig.getPhone(about));

        click(about, R.id.ll_app_update);
        // The update check reports the app as already up to date.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        click(about, R.id.ll_help);
        assertTrue(next(about, HelpActivity.class).findViewById(R.id.help).isShown());
        click(about, R.id.ll_user_agreement);
        HelpActivity agreement = next(about, HelpActivity.class);
        // Help and user agreement both open HelpActivity; which view it shows depends on the link
        // used.
        assertTrue(agreement.findViewById(R.id.user_agreement).isShown() && !agreement.findViewById(R.id.help).isShown());
    }

    @Test
    public void rejectedRealNameMayApplyAgain() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_layout_click_aut);
        fill(popup(), R.id.authentication_name, "张三");
        fill(popup(), R.id.authentication_id_number, "110105194912310021");
        popup().findViewById(R.id.confirm).performClick();
        // The server rejects the first ID number with a toast, and the mine tab shows the rejected
        // label in place of the name.
        waitForToast("身份证号码无效，认证被驳回");
        waitFor(() -> text(main, R.id.mine_username).equals("驳回申请"));

        // After a rejection the form can be opened again, and a second number passes.
        click(main, R.id.mine_layout_click_aut);
        fill(popup(), R.id.authentication_name, "张三");
        fill(popup(), R.id.authentication_id_number, "110105198001010016");
        popup().findViewById(R.id.confirm).performClick();
        waitFor(() -> text(main, R.id.mine_username).equals("张三"));
    }

    @Test
    public void changePasswordRejectsMistakes() throws Exception {
        UserInfoAct info = userInfo();
        click(info, R.id.user_info_layout_change_password);
        ChangePasswordAct change = next(info, ChangePasswordAct.class);
        type(change, R.id.change_password_et_current_password, "secret1");
        // A 5-character new password breaks the length rule before the two new fields are
        // compared.
        type(change, R.id.change_password_et_new_password, "12345");
        type(change, R.id.change_password_et_sure_password, "12345");
        click(change, R.id.change_password_btn);
        assertEquals("新密码长度必须为6-20位", ShadowToast.getTextOfLatestToast());
        // Only the new field changes, so the confirmation still holds 12345 and the two fields
        // differ.
        type(change, R.id.change_password_et_new_password, "secret2");
        click(change, R.id.change_password_btn);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // Now the new passwords match and only the current password is wrong, which the server
        // reports.
        type(change, R.id.change_password_et_current_password, "secret9");
        type(change, R.id.change_password_et_sure_password, "secret2");
        click(change, R.id.change_password_btn);
        waitForToast("原密码错误");
        // A failed change neither finishes the screen nor signs the user out.
        assertTrue(!change.isFinishing() && ShareConfig.isLogin(change));
    }
}
