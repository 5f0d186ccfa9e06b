/*
 * Drives the order screens under Robolectric against an HTTP backend and checks what they show and
 * what the backend reports afterwards. The static helpers sign in a fresh account, then place, pay
 * and read orders with direct backend calls that carry the phone and token kept in ShareConfig,
 * and they click through popup windows by advancing the main looper. WalletTest reuses them. Each
 * test first builds server state (credit, orders, payments, shipping), then opens an activity and
 * asserts on texts, started intents and order statuses. call reads the token when it runs, so
 * account must come before any other helper.
 */
package com.renvoro.health.customer100.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.ui.home.activity.PaySuccessAct;
import com.renvoro.health.customer100.ui.mine.activity.ExptessTrackAct;
import com.renvoro.health.customer100.ui.mine.activity.MyOrdereAct;
import com.renvoro.health.customer100.ui.mine.activity.OrderDetailAct;
import com.renvoro.health.customer100.ui.mine.fragment.MyOrderFra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.ShopRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status with paging, order detail, and paying an order (PaySuccessAct). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    /** Calls the backend stand-in as another client of the signed-in account would (e.g. the shop's web page). */
    static JsonObject call(String method, String path, String json) throws Exception {
        // The token is read again on each call, so every request carries whichever account signed
        // in last.
        String token = ShareConfig.getToken(RuntimeEnvironment.getApplication());
        // A GET without JSON sends no body, because OkHttp refuses a body on GET. Other methods
        // without JSON send an empty body, because OkHttp demands one for POST, PUT and PATCH.
        // Every TOKEN in the JSON is replaced with the real token, so request bodies can be
        // written as constants.
        Request request = new Request.Builder().url(backend.url() + "/" + path)
                .header("x-bc-phone", ShareConfig.getPhone(RuntimeEnvironment.getApplication()))
                .header("x-bc-token", token)
                .method(method, json == null ? (method.equals("GET") ? null : RequestBody.create(null, new byte[0]))
                        : RequestBody.create(MediaType.parse("application/json"), json.replace("TOKEN", token))).build();
        // The reply is read whole and parsed as one JSON object; a reply that is not an object
        // makes getAsJsonObject throw and fails the test.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** A new account, signed in; the screen the login opened is not asked about. */
    static String account() throws Exception {
        String mobile = signIn();
        // Drains every started-activity intent recorded on the application, so later
        // getNextStartedActivity checks see only intents the test itself caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops the login's start of the main screen
        }
        return mobile;
    }

    /**
     * Reads the balance from the result object of the user-info reply; callers compare it as a
     * double with a 0.001 tolerance.
     */
    static double balance() throws Exception {
        return call("POST", "uUserService/user/getUserInfo", "{\"token\":\"TOKEN\"}")
                .getAsJsonObject("result").get("balance").getAsDouble();
    }

    /** An order placed in the shop: 腕式电子血压计, 159 + 8 express. */
    static String order() throws Exception {
        // Each call places a new order for one unit of SKU S1021 and returns the order number the
        // backend assigns. The amount due, 159 + 8 = 167, is what the payment tests count on.
        return call("POST", "orders", "{\"recipient\":\"张三\",\"phone\":\"13800000000\",\"address\":\"南山区1号\","
                + "\"orderSimpleMerchandises\":[{\"skuItemId\":\"S1021\",\"number\":1}]}").get("orderNumber").getAsString();
    }

    /**
     * The tests expect the values UNPAID, PAID_UNDELIVER, COMPLETE and CANCEL here.
     */
    static String status(String order) throws Exception {
        return call("GET", "orders/" + order, null).get("orderStatus").getAsString();
    }

    static void walletPay(String order) throws Exception {
        // Pays with payType 3 through the backend and skips the UI; the tests credit the account
        // enough first.
        call("POST", "uUserService/user/businessOrderPay", "{\"token\":\"TOKEN\",\"payType\":\"3\",\"outTradeNo\":\"" + order + "\"}");
    }

    /** The content of the popup window shown last (after its 300 ms delay). */
    static View popup(Activity activity) {
        // Advancing 300 ms lets the delayed popup attach; the last view the window manager shadow
        // lists is taken as that popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** The Alipay SDK takes some seconds (here about four) to answer that nothing was paid. */
    static void waitForAlipayFailure() throws Exception {
        // Tries waitForToast up to six times (i = 0 to 5) and rethrows the sixth failure, so the
        // total wait is six times what one waitForToast allows.
        for (int i = 0; ; i++) {
            try {
                waitForToast("支付失败");
                return;
            } catch (AssertionError e) {
                if (i == 5) {
                    throw e;
                }
            }
        }
    }

    static void tap(View root, int id) {
        // One second of looper time lets the popup's delayed work settle before the click; idle
        // afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger dragging the list up past its last row, then lifting. */
    private static void pullUp(PullToRefreshRecyclerView pull) {
        RecyclerView list = pull.getRefreshableView();
        // Scrolls to the last row first, so the drag starts with the list at its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // The finger lands centred, 10 px above the bottom edge of the pull view.
        int x = pull.getWidth() / 2, y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves go up in 20 px steps, 20 ms apart, to 200 px; the lift comes at 300 ms at the
        // same point.
        for (int dy = 20; dy <= 200; dy += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    private static OrderDetailAct detail(String order) throws Exception {
        OrderDetailAct detail = open(OrderDetailAct.class, new Intent().putExtra("orderId", order));
        // A filled recipient address is taken as the sign that the detail request has answered.
        waitFor(() -> !text(detail, R.id.order_detail_order_rec_address).isEmpty());
        return detail;
    }

    @Test
    public void myOrdersByStatusWithPaging() throws Exception {
        String mobile = account();
        // 1000 covers the three wallet payments below at 167 each, 501 in all.
        ShopRoutes.credit(mobile, 1000);
        String[] orders = new String[12];
        for (int i = 0; i < orders.length; i++) {
            orders[i] = order();
        }
        // Going by the expected counts below, PATCH leaves orders[0] in the cancelled list and PUT
        // moves the paid orders[3] to complete.
        call("PATCH", "orders/" + orders[0], null);
        walletPay(orders[1]);
        walletPay(orders[2]);
        ShopRoutes.ship(orders[2], "顺丰速运", "SF100");
        walletPay(orders[3]);
        call("PUT", "orders/" + orders[3], null);

        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_mine);
        click(main, R.id.mine_layout_click_order);
        MyOrdereAct act = next(main, MyOrdereAct.class);
        // Keys each MyOrderFra's list by its type field, so each tab can be checked as type 0 to
        // 4.
        Map<Integer, RecyclerView> lists = new HashMap<>();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFra) {
                lists.put(((MyOrderFra) f).type, ((PullToRefreshRecyclerView) f.getView().findViewById(R.id.myorder_recy)).getRefreshableView());
            }
        }
        // The 12 orders split as 8 unpaid (indexes 4 to 11), 2 paid (1, and 2 which is also
        // shipped), 1 complete (3) and 1 cancelled (0); the all tab first shows a page of 10.
        int[] expected = {10, 8, 2, 1, 1};   // all (first page), unpaid, paid + shipped, complete, cancelled
        for (int type = 0; type < 5; type++) {
            RecyclerView list = lists.get(type);
            int n = expected[type];
            waitFor(() -> list.getAdapter().getItemCount() == n);
        }
        // An extra second gives a repeated page reply time to arrive before the count is asserted
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10, lists.get(0).getAdapter().getItemCount());   // a page that came twice is listed once

        // The list's parent is the PullToRefreshRecyclerView that wraps it, which is the view that
        // receives the drag.
        pullUp((PullToRefreshRecyclerView) lists.get(0).getParent());
        // The second page adds the remaining 2 orders: 10 + 2 = 12.
        waitFor(() -> lists.get(0).getAdapter().getItemCount() == 12);
        RecyclerView paid = lists.get(2);
        // Measuring and laying out the list makes it create row views, so getChildAt(0) returns a
        // row.
        paid.measure(0, 0);
        paid.layout(0, 0, 320, 400);
        TextView first = paid.getChildAt(0).findViewById(R.id.rec_myorder_status);
        assertEquals("待收货", first.getText().toString());   // the shipped one, newest first
        paid.getChildAt(0).performClick();
        OrderDetailAct detail = next(act, OrderDetailAct.class);
        // The row opens the detail of orders[2], the shipped order.
        assertEquals(orders[2], text(detail, R.id.order_num));
    }

    @Test
    public void payFromTheWalletThenDone() throws Exception {
        String mobile = account();
        // 100 is below the 167 due, so the first wallet payment must fail with the low-balance
        // toast.
        ShopRoutes.credit(mobile, 100);
        String order = order();
        OrderDetailAct detail = detail(order);
        assertEquals("待付款", text(detail, R.id.order_detail_order_status));
        // 159 for the goods plus 8 for express.
        assertEquals("￥167.0", text(detail, R.id.order_detail_good_must_pay));
        Date made = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(detail, R.id.order_detail_make_time));
        // The shown creation time must lie within 60 seconds of now.
        assertEquals(System.currentTimeMillis(), made.getTime(), 60_000);

        click(detail, R.id.order_detail_pay);
        View pop = popup(detail);
        // Picks the wallet option in the popup before pressing pay.
        tap(pop, R.id.pop_window_sign_doctor_layout_wallet);
        tap(pop, R.id.pop_window_sign_doctor_b_pay);
        waitForToast("余额不足");
        assertEquals("UNPAID", status(order));

        // A second credit brings the balance to 200, so the same popup's pay button now succeeds,
        // leaving 200 − 167 = 33.
        ShopRoutes.credit(mobile, 100);
        tap(pop, R.id.pop_window_sign_doctor_b_pay);
        // peek waits for the start without consuming the intent, so next can still read it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PaySuccessAct success = next(detail, PaySuccessAct.class);
        assertEquals("腕式电子血压计", text(success, R.id.pay_goods));
        assertEquals("PAID_UNDELIVER", status(order));
        assertEquals(33.0, balance(), 0.001);

        click(success, R.id.sign_home_dorcor_pay_success);
        // The done button finishes both the success screen and the order detail under it.
        assertTrue(success.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        String mobile = account();
        // 500 is enough to pay, so any refusal here comes from the payment channel, not the
        // balance.
        ShopRoutes.credit(mobile, 500);
        String order = order();
        OrderDetailAct detail = detail(order);
        click(detail, R.id.order_detail_pay);
        View pop = popup(detail);
        tap(pop, R.id.pop_window_sign_doctor_layout_wechat);
        tap(pop, R.id.pop_window_sign_doctor_b_pay);
        waitForToast("您未安装微信");
        tap(pop, R.id.pop_window_sign_doctor_layout_alipay);
        tap(pop, R.id.pop_window_sign_doctor_b_pay);
        waitForAlipayFailure();

        assertEquals("UNPAID", status(order));
        assertEquals(500.0, balance(), 0.001);
        // No activity started means no success screen was opened.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void trackConfirmReceiptCancelAndCustomerService() throws Exception {
        String mobile = account();
        ShopRoutes.credit(mobile, 500);
        String shipped = order();
        walletPay(shipped);
        // Shipping after payment moves the order into the awaiting-receipt state that the detail
        // shows.
        ShopRoutes.ship(shipped, "顺丰速运", "SF200");
        OrderDetailAct detail = detail(shipped);
        assertEquals("待收货", text(detail, R.id.order_detail_order_status));
        assertEquals("商家已发货，顺丰速运 运单号 SF200", text(detail, R.id.order_detail_order_log_address));

        click(detail, R.id.order_detail_track_click);
        ExptessTrackAct track = next(detail, ExptessTrackAct.class);
        assertEquals("运输中", text(track, R.id.exptess_track_status));
        assertEquals("顺丰速运", text(track, R.id.exptess_track_express_company));
        assertEquals("SF200", text(track, R.id.exptess_track_num));
        // The tracking screen lists two entries for this shipment.
        assertEquals(2, track.pullToRefreshRecyclerView.getRefreshableView().getAdapter().getItemCount());

        // The click goes to the detail activity, which stays reachable after the tracking screen
        // opened.
        click(detail, R.id.order_detail_sure_rec);
        // The confirm button hides once the backend accepts the receipt.
        waitFor(() -> detail.findViewById(R.id.order_detail_sure_rec).getVisibility() == View.GONE);
        assertEquals("COMPLETE", status(shipped));

        click(detail, R.id.order_detail_contact_customer_service);
        View service = popup(detail);
        assertEquals("075500000000", ((TextView) service.findViewById(R.id.tv_phone)).getText().toString());
        // CALL_PHONE is granted before the tap, so the app goes on to the confirm popup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(service, R.id.tv_phone);
        // The second popup confirms the call; the result is a dial intent, not a direct call.
        tap(popup(detail), R.id.call);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075500000000", dial.getDataString());
        click(detail, R.id.order_detail_contact_customer_service);
        tap(popup(detail), R.id.tv_msg);
        assertEquals("support_account_01", next(detail, ChatActivity.class).getIntent().getStringExtra("userId"));

        // A separate unpaid order is used, because only an unpaid order is cancelled here;
        // cancelling finishes its detail screen.
        String unpaid = order();
        OrderDetailAct other = detail(unpaid);
        click(other, R.id.order_detail_order_cancel);
        waitFor(other::isFinishing);
        assertEquals("CANCEL", status(unpaid));
    }
}
