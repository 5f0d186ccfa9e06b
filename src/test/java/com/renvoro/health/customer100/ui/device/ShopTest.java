/*
 * Walks the device tab's shop from the product list to a paid order, and loads the paged list of
 * the user's own devices, against the backend. The helpers chain together. shop switches to the
 * device tab and waits for one product type's list. buy opens a product's detail screen and its
 * buy popup. tapTag picks a SKU value in that popup. commit submits the order screen and pays from
 * the wallet. Backend state is set up and read back directly through the app's Retrofit API and
 * ShopRoutes.credit. Most steps poll, because lists and popups fill in asynchronously.
 */
package com.renvoro.health.customer100.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.activity.CommitOrderAct;
import com.renvoro.health.customer100.ui.device.activity.ShoppingDeviceDetailAct;
import com.renvoro.health.customer100.ui.device.fragment.DeviceItemFragment;
import com.renvoro.health.customer100.ui.device.fragment.DeviceItemMyGoodFragment;
import com.renvoro.health.customer100.ui.home.activity.PaySuccessAct;
import com.renvoro.health.customer100.ui.login.login.activity.LoginActivity;
import com.renvoro.health.customer100.ui.mine.activity.AddressAct;
import com.renvoro.health.customer100.ui.mine.bean.AddAddressSend;
import com.renvoro.health.customer100.ui.mine.bean.MyOrderResult;
import com.renvoro.health.customer100.ui.mine.bean.ShareOfflineSend;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ShopRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop and my devices (by pages) on the device tab, a product and its SKU, an order paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    /**
     * Reads the text of the TextView with this id under root; a missing view or a view of another
     * type makes the call throw.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window's decor view, not only the content view.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Lays a list out so that its rows exist, and returns row i. */
    static View row(RecyclerView list, int i) {
        // Measures and lays the list out at a fixed 1080 by 1920 so the recycler binds the rows
        // that fit; a row outside that area, or not yet loaded, has no holder, and the call below
        // then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Returns the first child fragment of the type in the manager's order; if there is none, the
     * test fails with the type's name.
     */
    static <T> T child(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The device tab's shop: the list of product type i once it holds n products. */
    private static RecyclerView shop(MainActivity main, int type, int n) throws Exception {
        click(main, R.id.main_tab_device);
        DeviceItemFragment shop = child(main.getDeviceFragment(), DeviceItemFragment.class);
        // The shop builds three type pages, and a page's list view exists only after that page has
        // created its view, so both conditions are polled.
        waitFor(() -> shop.mFragments.size() == 3 && shop.mFragments.get(type).pullToRefreshRecyclerView != null);
        RecyclerView list = shop.mFragments.get(type).pullToRefreshRecyclerView.getRefreshableView();
        // Waits for exactly n items, so a list that loads more than n never satisfies the wait.
        waitFor(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    /** The buy popup of product 101 (type 0, row 0) or 102 (row 1), its first SKU item loaded. */
    private static View buy(MainActivity main, int row) throws Exception {
        // Type 0 lists two products; row 0 or row 1 picks which product's detail screen opens.
        row(shop(main, 0, 2), row).performClick();
        ShoppingDeviceDetailAct detail = next(main, ShoppingDeviceDetailAct.class);
        click(detail, R.id.shopping_device_detail_buy);
        // The buy popup is taken as the latest popup window the application shadow has recorded.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The name is filled once the SKU data has loaded, so an empty name means the popup is not
        // ready yet.
        waitFor(() -> !text(pop, R.id.shopping_device_detail_tv_device_name).isEmpty());
        return pop;
    }

    /** Taps a value of a SKU key: the key's row of tags. */
    private static TagFlowLayout tapTag(View pop, int key, int value) {
        ViewGroup keys = pop.findViewById(R.id.shopping_device_detail_pop_layout);
        // Each SKU key takes two children of the layout, with its tag row second, so key k's tags
        // are at child 2k+1; for example key 1 is at child 3.
        TagFlowLayout tags = keys.getChildAt(key * 2 + 1).findViewById(R.id.tag);
        tags.getChildAt(value).performClick();
        return tags;
    }

    private static void addAddress(String mobile, String name) {
        AddAddressSend a = new AddAddressSend();
        a.setMobile(mobile);
        a.setToken(ShareConfig.getToken(RuntimeEnvironment.getApplication()));
        a.setName(name);
        a.setPhone("13800000000");
        a.setAddress("广东省深圳市南山区 科技园1号");
        // blockingFirst waits for the server's reply, so the address exists before any screen
        // loads it.
        RetrofitManager.getInstance().getRetrofit().create(ApiService.class).addAddress(a).blockingFirst();
    }

    /** The order screen of two of product 102, committed: its pay popup. */
    private static View commit(CommitOrderAct commit, PopupWindow before) throws Exception {
        // The caller passes the popup that was latest before the commit, because the buy popup is
        // still the latest; the pay popup is detected by the latest popup changing.
        click(commit, R.id.commit_order_commit);
        waitFor(() -> {
            // Advances the main looper by 100 ms on each poll so that delayed posts which show the
            // pay popup get to run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The wallet is chosen before pay is tapped; the outcome then depends on the credited
        // balance: success in one test, the low-balance toast in the other.
        pay.findViewById(R.id.pop_window_sign_doctor_layout_wallet).performClick();
        pay.findViewById(R.id.pop_window_sign_doctor_b_pay).performClick();
        return pay;
    }

    private static MyOrderResult orders(String mobile, String status) {
        // Queries orders through the second Retrofit manager, filtered by the status string.
        return RetrofitManager2.getInstance().getRetrofit().create(ApiService.class)
                .getMyOrder(mobile, ShareConfig.getToken(RuntimeEnvironment.getApplication()), status, 0, 0).blockingFirst();
    }

    @Test
    public void deviceTabShopsByTypeAndMyDevicesLeadToShop() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        // The list is expected to hold two products of type 0 and one of type 2.
        assertEquals("腕式电子血压计", text(row(shop(main, 0, 2), 1), R.id.device_goods_item_good_name));
        assertEquals("智能体脂秤", text(row(shop(main, 2, 1), 0), R.id.device_goods_item_good_name));

        click(main, R.id.device_tab_my_goods);
        // With no devices of their own, the my-devices page shows a shortcut, and tapping it
        // selects the shop tab again.
        assertTrue(main.findViewById(R.id.sign_device_my_goods).isShown());
        click(main, R.id.sign_device_my_goods);
        assertTrue(main.findViewById(R.id.device_tab_shop).isSelected());
    }

    @Test
    public void myDevicesLoadTheirSecondPage() throws Exception {
        String mobile = signIn();
        // After the account is credited, eleven devices, E1001 to E1011, are taken, which is one
        // more than the ten the first page shows.
        ShopRoutes.credit(mobile, 2000);
        ShareOfflineSend take = new ShareOfflineSend();
        take.setToken(ShareConfig.getToken(RuntimeEnvironment.getApplication()));
        take.setPayType("3");
        for (int i = 1001; i <= 1011; i++) {
            take.setEquipmentId("E" + i);
            RetrofitManager.getInstance().getRetrofit().create(ApiService.class).shareOffline(take).blockingFirst();
        }
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.main_tab_device);
        click(main, R.id.device_tab_my_goods);
        RecyclerView list = child(main.getDeviceFragment(), DeviceItemMyGoodFragment.class).getView()
                .findViewById(R.id.device_item_goods_mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds ten of the eleven devices.
        waitFor(() -> adapter.getData().size() == 10);
        // Scrolling to the last row and laying it out binds that row, which triggers
        // BaseQuickAdapter's load-more and fetches the eleventh device.
        list.scrollToPosition(adapter.getItemCount() - 1);
        row(list, adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 11);
    }

    @Test
    public void productSkuChoiceOpensOrder() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        View pop = buy(main, 0);
        // Tapping value 1 of key 1 selects index 1, so the selected set prints as [1].
        assertEquals("[1]", tapTag(pop, 1, 1).getSelectedList().toString());
        // That SKU has 5 in stock at 339.0; six taps on add stop at the stock, so the count shows
        // 5.
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("5"));
        assertEquals("￥339.0", text(pop, R.id.shopping_device_detail_tv_device_price));
        for (int i = 0; i < 6; i++) {
            pop.findViewById(R.id.shopping_device_detail_tv_device_add).performClick();
        }
        assertEquals("5", text(pop, R.id.shopping_device_detail_tv_device_buyNum));
        pop.findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(CommitOrderAct.class.getName(), order.getComponent().getClassName());
        // The order screen receives the chosen SKU as a serialized bean under "bean" and the count
        // as a string under "buyNum".
        assertEquals("S1012", ((com.renvoro.health.customer100.ui.device.bean.SkuInfoResult) order.getSerializableExtra("bean")).getSkuItemId());
        assertEquals("5", order.getStringExtra("buyNum"));
    }

    @Test
    public void countFallsToTheStockOfTheNextSku() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        View pop = buy(main, 0);
        // The SKU chosen when the popup opens has 20 in stock.
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("20"));
        for (int i = 0; i < 3; i++) {
            pop.findViewById(R.id.shopping_device_detail_tv_device_add).performClick();
        }
        // Switching key 0 to value 1 picks a SKU with 1 in stock, so the count of 4 (a start of 1
        // plus three adds) falls to 1.
        tapTag(pop, 0, 1);
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("1"));
        pop.findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("buyNum"));
    }

    @Test
    public void orderWithAddressPaidFromWallet() throws Exception {
        String mobile = signIn();
        // The address is added before the order screen opens, so that screen finds a receiver
        // without one being picked.
        addAddress(mobile, "张三");
        // A credit of 500 covers the order total of 326.0.
        ShopRoutes.credit(mobile, 500);
        MainActivity main = open(MainActivity.class, null);
        View pop = buy(main, 1);
        pop.findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        CommitOrderAct order = next(main, CommitOrderAct.class);
        // The add button on the order screen raises the count of product 102 to two, which makes
        // 326.0 due.
        click(order, R.id.commit_order_add);
        assertEquals("￥326.0", text(order, R.id.commit_order_should_pay));
        waitFor(() -> text(order, R.id.commit_order_rec_name).equals("收货人： 张三"));

        // The buy popup is still the latest popup, so it is passed as the one the helper must wait
        // past.
        commit(order, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Peeks rather than takes the started activity, so next() below can still open
        // PaySuccessAct from it.
        waitFor(() -> PaySuccessAct.class.getName().equals(shadowOf(order).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals("腕式电子血压计", text(next(order, PaySuccessAct.class), R.id.pay_goods));
        // Once paid, the order is listed under the PAID_UNDELIVER status on the backend.
        assertEquals("腕式电子血压计", orders(mobile, "PAID_UNDELIVER").getContent().get(0).getOrderItemResourceList().get(0).getTitle());
    }

    @Test
    public void skuOutOfStockAndGuestAreStopped() throws Exception {
        EMClient.getInstance().logout(false); // the chat stand-in's session outlives the tests before
        LoginActivity login = open(LoginActivity.class, null);
        // Browsing as a guest reaches the main screen without signing in; confirming a purchase
        // then sends the guest to login instead of the order screen.
        click(login, R.id.have_a_look);
        MainActivity guest = next(login, MainActivity.class);
        buy(guest, 1).findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        signIn();
        MainActivity main = open(MainActivity.class, null);
        View pop = buy(main, 0);
        // Key 0 value 1 has one in stock, and add cannot raise the count past it.
        tapTag(pop, 0, 1);
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("1"));
        pop.findViewById(R.id.shopping_device_detail_tv_device_add).performClick();
        assertEquals("1", text(pop, R.id.shopping_device_detail_tv_device_buyNum));
        tapTag(pop, 1, 1);
        // The combination with key 1 value 1 has no stock.
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("0"));
        // Confirming with a zero-stock SKU only shows a toast and starts no order screen.
        pop.findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        assertEquals("没有库存", ShadowToast.getTextOfLatestToast());
        assertFalse(CommitOrderAct.class.getName().equals(shadowOf(main).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void orderNeedsAnAddressAndWalletMoney() throws Exception {
        String mobile = signIn();
        MainActivity main = open(MainActivity.class, null);
        buy(main, 1).findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        CommitOrderAct order = next(main, CommitOrderAct.class);
        // Committing without an address stops at a toast.
        click(order, R.id.commit_order_commit);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());

        addAddress(mobile, "李四");
        click(order, R.id.commit_order_add_address_layout);
        // The pick intent is peeked so next() can still build AddressAct from it, and it is reused
        // below to deliver that screen's result.
        Intent pick = shadowOf(order).peekNextStartedActivityForResult().intent;
        AddressAct addresses = next(order, AddressAct.class);
        RecyclerView list = addresses.findViewById(R.id.address_recy);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        row(list, 0).performClick();
        // Robolectric does not pass results between activities by itself, so AddressAct's result
        // code and intent are handed to the order screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("收货人： 李四", text(order, R.id.commit_order_rec_name));

        commit(order, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Without credit, paying from the wallet fails, yet the committed order stays on the
        // backend as UNPAID.
        waitForToast("余额不足");
        assertEquals(1, orders(mobile, "UNPAID").getContent().size());
    }
}
