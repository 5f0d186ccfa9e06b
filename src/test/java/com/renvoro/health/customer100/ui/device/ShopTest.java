package com.renvoro.health.customer100.ui.device;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.api.ApiService;
import com.renvoro.health.customer100.api.RetrofitManager;
import com.renvoro.health.customer100.api.RetrofitManager2;
import com.renvoro.health.customer100.ui.mine.bean.MyOrderResult;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.device.activity.CommitOrderAct;
import com.renvoro.health.customer100.ui.device.activity.ShoppingDeviceDetailAct;
import com.renvoro.health.customer100.ui.device.fragment.DeviceFragment;
import com.renvoro.health.customer100.ui.device.fragment.DeviceItemFragment;
import com.renvoro.health.customer100.ui.home.activity.PaySuccessAct;
import com.renvoro.health.customer100.ui.mine.activity.AddressAct;
import com.renvoro.health.customer100.ui.mine.bean.AddAddressSend;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ShopRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    private static <T> T child(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shop's list of product type i, loaded. */
    private static RecyclerView shopList(MainActivity main, int type, int rows) throws Exception {
        click(main, R.id.main_tab_device);
        DeviceItemFragment shop = child(main.getDeviceFragment(), DeviceItemFragment.class);
        waitFor(() -> shop.mFragments.size() == 3 && shop.mFragments.get(type).pullToRefreshRecyclerView != null);
        RecyclerView list = shop.mFragments.get(type).pullToRefreshRecyclerView.getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static ShoppingDeviceDetailAct product(MainActivity main, int type, int rows, int row) throws Exception {
        RecyclerView list = shopList(main, type, rows);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(main, ShoppingDeviceDetailAct.class);
    }

    private static void tapTag(View pop, int key, int value) {
        ViewGroup keys = pop.findViewById(R.id.shopping_device_detail_pop_layout);
        TagFlowLayout tags = ((View) keys.getChildAt(key * 2 + 1)).findViewById(R.id.tag);
        tags.getChildAt(value).performClick();
    }

    @Test
    public void shopListsProductsByType() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        shopList(main, 0, 2);
        shopList(main, 2, 1);
    }

    @Test
    public void productSkuChoiceOpensOrder() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class, null);
        ShoppingDeviceDetailAct detail = product(main, 0, 2, 0);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.shopping_device_detail_tv_device_discount_price).equals("299.0"));
        click(detail, R.id.shopping_device_detail_buy);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = popup.getContentView();
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("20"));
        tapTag(pop, 1, 1);
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("5"));
        assertEquals("￥339.0", text(pop, R.id.shopping_device_detail_tv_device_price));
        pop.findViewById(R.id.shopping_device_detail_tv_device_add).performClick();
        pop.findViewById(R.id.shopping_device_detail_tv_device_add).performClick();
        pop.findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommitOrderAct.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("buyNum"));
    }

    @Test
    public void orderPaidFromWallet() throws Exception {
        String mobile = signIn();
        AddAddressSend a = new AddAddressSend();
        a.setMobile(mobile);
        a.setToken(ShareConfig.getToken(RuntimeEnvironment.getApplication()));
        a.setName("张三");
        a.setPhone("13800000000");
        a.setAddress("广东省深圳市南山区 科技园1号");
        RetrofitManager.getInstance().getRetrofit().create(ApiService.class).addAddress(a).blockingFirst();
        ShopRoutes.credit(mobile, 500);
        MainActivity main = open(MainActivity.class, null);
        ShoppingDeviceDetailAct detail = product(main, 0, 2, 1);
        click(detail, R.id.shopping_device_detail_buy);
        PopupWindow sku = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = sku.getContentView();
        waitFor(() -> text(pop, R.id.shopping_device_detail_tv_device_stockNumber).equals("30"));
        pop.findViewById(R.id.shopping_device_detail_pop_ok).performClick();
        CommitOrderAct commit = next(detail, CommitOrderAct.class);
        click(commit, R.id.commit_order_add);
        assertEquals("￥326.0", text(commit.getWindow().getDecorView(), R.id.commit_order_should_pay));
        click(commit, R.id.commit_order_rec_address_layout);
        Intent pickIntent = shadowOf(commit).peekNextStartedActivityForResult().intent;
        AddressAct pick = next(commit, AddressAct.class);
        RecyclerView rows = pick.findViewById(R.id.address_recy);
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(commit).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("收货人： 张三", text(commit.getWindow().getDecorView(), R.id.commit_order_rec_name));
        click(commit, R.id.commit_order_commit);
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != sku;
        });
        View payPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        payPop.findViewById(R.id.pop_window_sign_doctor_layout_wallet).performClick();
        payPop.findViewById(R.id.pop_window_sign_doctor_b_pay).performClick();
        waitFor(() -> shadowOf(commit).peekNextStartedActivity().getComponent().getClassName().equals(PaySuccessAct.class.getName()));
        PaySuccessAct done = next(commit, PaySuccessAct.class);
        assertEquals("腕式电子血压计", text(done.getWindow().getDecorView(), R.id.pay_goods));
        MyOrderResult paid = RetrofitManager2.getInstance().getRetrofit().create(ApiService.class)
                .getMyOrder(mobile, ShareConfig.getToken(done), "PAID_UNDELIVER", 0, 0).blockingFirst();
        assertEquals(1, paid.getContent().size());
        assertEquals("腕式电子血压计", paid.getContent().get(0).getOrderItemResourceList().get(0).getTitle());
    }
}
