package com.renvoro.health.customer100.ui.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Signed in with money in the wallet, the balance seen on the mine tab. */
    private static MainActivity main(double money) throws Exception {
        String mobile = signIn();
        ShopRoutes.credit(mobile, money);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_mine);
        waitFor(() -> !ShareConfig.getBalance(main).isEmpty());
        return main;
    }

    /** Scans a device's QR code on the home tab: its info dialog. */
    private static Dialog scan(MainActivity main, String equipmentId) throws Exception {
        click(main, R.id.main_tab_home);
        click(main, R.id.home_iv_scan);
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanActivity scan = next(main, ScanActivity.class);
        scan.onScanQRCodeSuccess("{\"type\":\"1\",\"equipmentId\":\"" + equipmentId + "\"}");
        waitFor(scan::isFinishing);
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        return ShadowDialog.getLatestDialog();
    }

    private static PayDepositAct payDeposit(MainActivity main, String equipmentId) throws Exception {
        Dialog dialog = scan(main, equipmentId);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dialog_device_take_home).performClick();
        return next(main, PayDepositAct.class);
    }

    @Test
    public void depositPaidFromWallet() throws Exception {
        MainActivity main = main(300);
        PayDepositAct pay = payDeposit(main, "E1007");
        assertEquals("80", text(pay, R.id.pay_deposit_price));
        click(pay, R.id.pay_deposit_layout_wallet);
        click(pay, R.id.pay_deposit_b_pay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null && shadowOf(pay).peekNextStartedActivity().getComponent().getClassName().equals(PaySuccessAct.class.getName()));
        PaySuccessAct done = next(pay, PaySuccessAct.class);
        assertEquals("飞思耳温枪", text(done, R.id.pay_goods));
    }

    @Test
    public void rentedDeviceDetailAndReturn() throws Exception {
        MainActivity main = main(300);
        PayDepositAct pay = payDeposit(main, "E1006");
        click(pay, R.id.pay_deposit_layout_wallet);
        click(pay, R.id.pay_deposit_b_pay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null && shadowOf(pay).peekNextStartedActivity().getComponent().getClassName().equals(PaySuccessAct.class.getName()));
        shadowOf(pay).getNextStartedActivity();

        click(main, R.id.main_tab_device);
        click(main, R.id.device_tab_my_goods);
        DeviceItemMyGoodFragment mine = null;
        for (Fragment f : main.getDeviceFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof DeviceItemMyGoodFragment) mine = (DeviceItemMyGoodFragment) f;
        }
        RecyclerView list = mine.getView().findViewById(R.id.device_item_goods_mRecyclerView);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        layout(list);
        assertEquals("飞思血压计", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.device_mygood_tv_good_name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DeviceDetailAct detail = next(main, DeviceDetailAct.class);
        waitFor(() -> text(detail, R.id.device_detail_tv_rent_use_sum_price).equals("5"));
        assertEquals("南山健康服务站", text(detail, R.id.device_detail_tv_rent_place));
        click(detail, R.id.device_detail_check_rule);
        next(detail, CheckRuleAct.class);
        click(detail, R.id.device_detail_test);
        Intent test = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeiSiActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("02", test.getStringExtra("model"));
        click(detail, R.id.device_detail_return);
        ReturnDeviceAct back = next(detail, ReturnDeviceAct.class);
        click(back, R.id.give_back_b_confirm);
        PayDepositAct rent = next(back, PayDepositAct.class);
        assertEquals("5", text(rent, R.id.pay_deposit_price));
        click(rent, R.id.pay_deposit_b_pay);
        waitFor(rent::isFinishing);
    }
}
