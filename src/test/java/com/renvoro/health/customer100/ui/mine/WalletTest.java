/*
 * Checks the wallet screens against the backend for an account holding 500, part of which a device
 * rental takes as a deposit. The balance, the trading records, the deposit list and a recharge
 * that every channel refuses must all agree on the amounts. Row texts are read after laying the
 * lists out by hand, and both amounts are derived from the rental reply. A tap on the withdraw
 * hotline must start a direct call intent.
 */
package com.renvoro.health.customer100.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.activity.DepositDetailsAct;
import com.renvoro.health.customer100.ui.mine.activity.MyWalletAct;
import com.renvoro.health.customer100.ui.mine.activity.TradingRecordAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ShopRoutes;

import static com.renvoro.health.customer100.ui.mine.OrderTest.account;
import static com.renvoro.health.customer100.ui.mine.OrderTest.balance;
import static com.renvoro.health.customer100.ui.mine.OrderTest.call;
import static com.renvoro.health.customer100.ui.mine.OrderTest.popup;
import static com.renvoro.health.customer100.ui.mine.OrderTest.tap;
import static com.renvoro.health.customer100.ui.mine.OrderTest.text;
import static com.renvoro.health.customer100.ui.mine.OrderTest.waitForAlipayFailure;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance, trading records, deposits, recharge (left unpaid here) and withdraw by the hotline. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

    /** Takes the first device no one has; its deposit comes out of the wallet. */
    private static JsonObject rentADevice() throws Exception {
        // Tries device ids E1001, E1002 and so on until the backend answers with resultCode 1000,
        // which means the device was taken.
        for (int i = 1; ; i++) {
            JsonObject reply = call("POST", "uEquipmentService/equipment/shareOffline",
                    "{\"token\":\"TOKEN\",\"payType\":\"3\",\"equipmentId\":\"E100" + i + "\"}");
            if (reply.get("resultCode").getAsInt() == 1000) {
                return reply.getAsJsonObject("result");
            }
        }
    }

    private static String row(RecyclerView list, int position, int id) {
        // Measuring and laying out the list makes it create its rows, so getChildAt can return
        // one.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void walletFromTheMineTab() throws Exception {
        String mobile = account();
        ShopRoutes.credit(mobile, 500);
        // The deposit is what the rental took: 500 minus the balance the reply reports, so a
        // reported 300 would give a deposit of 200.
        double deposit = 500 - rentADevice().get("balance").getAsDouble();

        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_mine);
        // The mine tab shows the balance as a whole number, hence the int cast; 300.0 would be
        // shown as "300".
        waitFor(() -> text(main, R.id.mine_tv_account_money).equals(String.valueOf((int) (500 - deposit))));
        click(main, R.id.mine_tv_account_money);
        MyWalletAct wallet = next(main, MyWalletAct.class);
        assertEquals(String.valueOf((int) (500 - deposit)), text(wallet, R.id.my_wallet_user_money));

        click(wallet, R.id.ll_trading_record);
        TradingRecordAct records = next(wallet, TradingRecordAct.class);
        RecyclerView trades = records.findViewById(R.id.trading_record_list);
        // Two records are expected: the deposit payment and the offline credit of 500.
        waitFor(() -> trades.getAdapter().getItemCount() == 2);
        // The deposit row comes first and is shown as a negative double, for example "-200.0".
        assertEquals(String.valueOf(-deposit), row(trades, 0, R.id.trading_record_amount));
        assertEquals("线下充值", row(trades, 1, R.id.pay_state));
        assertEquals("500.0", row(trades, 1, R.id.trading_record_amount));

        click(wallet, R.id.ll_deposit);
        DepositDetailsAct deposits = next(wallet, DepositDetailsAct.class);
        RecyclerView list = deposits.findViewById(R.id.deposit_detail_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(String.valueOf(deposit), row(list, 0, R.id.tv_deposit));

        click(wallet, R.id.btn_recharge);
        View recharge = popup(wallet);
        tap(recharge, R.id.top_up_rb_200);
        tap(recharge, R.id.pop_window_top_up_rb_wechat);
        tap(recharge, R.id.pop_window_top_up_b_pay);
        waitForToast("您未安装微信");
        tap(recharge, R.id.pop_window_top_up_rb_alipay);
        tap(recharge, R.id.pop_window_top_up_b_pay);
        waitForAlipayFailure();
        // Both recharge attempts failed, so the balance is still 500 minus the deposit.
        assertEquals(500 - deposit, balance(), 0.001);

        click(wallet, R.id.btn_withdraw_deposit);
        View hotline = popup(wallet);
        assertEquals("0000-000000", ((TextView) hotline.findViewById(R.id.doctor_info_pop_mobile)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(hotline, R.id.doctor_info_pop_mobile);
        // This hotline starts ACTION_CALL directly, while the order screen's customer service
        // starts ACTION_DIAL.
        Intent call = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-000000", call.getDataString());
    }
}
