/*
 * Walks the device rental flow through MainActivity: sign in, credit the wallet, scan a device's
 * QR code on the home tab, pay its deposit, then list, inspect and return the rented device.
 * main() prepares a signed-in session with a known balance. scan() returns the device info dialog,
 * deposit() goes from that dialog through a chosen payment row, and paid() waits for the success
 * screen. Tests check the dialog's take-home button on a fresh scan to tell whether a device is
 * currently rented.
 */
package com.renvoro.health.customer100.ui.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.activity.CheckRuleAct;
import com.renvoro.health.customer100.ui.device.activity.DeviceDetailAct;
import com.renvoro.health.customer100.ui.device.activity.FeiSiActivity;
import com.renvoro.health.customer100.ui.device.activity.ReturnDeviceAct;
import com.renvoro.health.customer100.ui.device.fragment.DeviceItemMyGoodFragment;
import com.renvoro.health.customer100.ui.home.activity.PayDepositAct;
import com.renvoro.health.customer100.ui.home.activity.PaySuccessAct;
import com.renvoro.health.customer100.ui.home.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ShopRoutes;

import static com.renvoro.health.customer100.ui.device.ShopTest.child;
import static com.renvoro.health.customer100.ui.device.ShopTest.row;
import static com.renvoro.health.customer100.ui.device.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device's deposit paid from the wallet, my rented devices: detail, rules, test, return. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest extends AppTest {

    /** Signed in with money in the wallet, whose balance the mine tab has shown. */
    private static MainActivity main(double money) throws Exception {
        // signIn returns the account's mobile number, which keys the wallet credit; camera and
        // vibrate are granted before any screen asks for them.
        String mobile = signIn();
        ShopRoutes.credit(mobile, money);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_mine);
        // Opening the mine tab loads the balance, and the helper returns only once ShareConfig
        // holds a non-empty value.
        waitFor(() -> !ShareConfig.getBalance(main).isEmpty());
        return main;
    }

    /** A device's QR code scanned on the home tab: its info dialog. */
    private static Dialog scan(MainActivity main, String equipmentId) throws Exception {
        click(main, R.id.main_tab_home);
        click(main, R.id.home_iv_scan);
        // The request intent is peeked before next() takes it, because receiveResult needs that
        // same intent to route the result back to main.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanActivity scan = next(main, ScanActivity.class);
        // The scanned text is JSON with type "1" and the equipment id; the scan screen must finish
        // with a result intent, which is delivered to main as RESULT_OK.
        scan.onScanQRCodeSuccess("{\"type\":\"1\",\"equipmentId\":\"" + equipmentId + "\"}");
        waitFor(scan::isFinishing);
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        // Idling runs main's handling of the result, and the dialog it shows is returned as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static PayDepositAct deposit(MainActivity main, String equipmentId, int payRow) throws Exception {
        // Take-home on the info dialog opens the deposit screen, where payRow picks the payment
        // method before pay is tapped.
        scan(main, equipmentId).findViewById(R.id.dialog_device_take_home).performClick();
        PayDepositAct pay = next(main, PayDepositAct.class);
        click(pay, payRow);
        click(pay, R.id.pay_deposit_b_pay);
        return pay;
    }

    private static void paid(Activity pay) throws Exception {
        // Payment counts as done once the pay screen has started PaySuccessAct; peeking leaves
        // that intent for a later next() call.
        waitFor(() -> PaySuccessAct.class.getName().equals(shadowOf(pay).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void depositPaidFromWalletTakesTheDevice() throws Exception {
        MainActivity main = main(300);
        PayDepositAct pay = deposit(main, "E1012", R.id.pay_deposit_layout_wallet);
        // E1012's deposit shows as 80, below the 300 credited.
        assertEquals("80", text(pay, R.id.pay_deposit_price));
        paid(pay);
        assertEquals("飞思耳温枪", text(next(pay, PaySuccessAct.class), R.id.pay_goods));
        // A second scan of the same device no longer shows take-home.
        assertFalse(scan(main, "E1012").findViewById(R.id.dialog_device_take_home).isShown());
    }

    @Test
    public void depositNeedsWalletMoneyOrAPaymentApp() throws Exception {
        // Only 50 is credited, so the wallet payment gets the insufficient-balance toast, and
        // WeChat then gets the not-installed toast.
        MainActivity main = main(50);
        PayDepositAct pay = deposit(main, "E1013", R.id.pay_deposit_layout_wallet);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.pay_deposit_layout_wechat);
        click(pay, R.id.pay_deposit_b_pay);
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        // Neither payment went through, so take-home is still shown for E1013.
        assertTrue(scan(main, "E1013").findViewById(R.id.dialog_device_take_home).isShown());
    }

    @Test
    public void myDevicesBindButtonLeadsToTheShopAfterTheScreenTurns() throws Exception {
        signIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        click(screen.get(), R.id.main_tab_device);
        click(screen.get(), R.id.device_tab_my_goods);
        // recreate() replaces the activity instance, so main is read again from the controller
        // after it.
        screen.recreate();
        MainActivity main = screen.get();
        waitFor(() -> main.findViewById(R.id.sign_device_my_goods).isShown());
        click(main, R.id.sign_device_my_goods);
        // In the recreated activity, the bind button must switch the device tab to the shop.
        assertTrue(main.findViewById(R.id.device_tab_shop).isSelected());
    }

    @Test
    public void rentedDeviceDetailRulesTestAndReturn() throws Exception {
        MainActivity main = main(300);
        // E1011 is rented here by paying its deposit from the wallet.
        paid(deposit(main, "E1011", R.id.pay_deposit_layout_wallet));

        click(main, R.id.main_tab_device);
        click(main, R.id.device_tab_my_goods);
        // The list sits in the my-goods child fragment of the device fragment; waiting for it to
        // become visible covers the load of rented devices.
        RecyclerView list = child(main.getDeviceFragment(), DeviceItemMyGoodFragment.class).getView()
                .findViewById(R.id.device_item_goods_mRecyclerView);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("飞思血压计", text(row(list, 0), R.id.device_mygood_tv_good_name));
        row(list, 0).performClick();
        DeviceDetailAct detail = next(main, DeviceDetailAct.class);
        // Detail fields fill in later, so the test waits for the rent so far to read 5 before
        // checking the place.
        waitFor(() -> text(detail, R.id.device_detail_tv_rent_use_sum_price).equals("5"));
        assertEquals("南山健康服务站", text(detail, R.id.device_detail_tv_rent_place));
        click(detail, R.id.device_detail_check_rule);
        next(detail, CheckRuleAct.class);
        click(detail, R.id.device_detail_test);
        // The test button starts FeiSiActivity with model "02" as an extra.
        Intent test = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeiSiActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("02", test.getStringExtra("model"));

        click(detail, R.id.device_detail_return);
        ReturnDeviceAct back = next(detail, ReturnDeviceAct.class);
        click(back, R.id.give_back_b_confirm);
        // Confirming the return opens the deposit screen again, now charging the rent of 5, with
        // the WeChat row hidden.
        PayDepositAct rent = next(back, PayDepositAct.class);
        assertEquals("5", text(rent, R.id.pay_deposit_price));
        assertFalse(rent.findViewById(R.id.pay_deposit_layout_wechat).isShown());
        click(rent, R.id.pay_deposit_b_pay);
        waitFor(rent::isFinishing);
        // Once the rent is paid and the screen finishes, a fresh scan shows take-home for E1011
        // again.
        assertTrue(scan(main, "E1011").findViewById(R.id.dialog_device_take_home).isShown());
    }
}
