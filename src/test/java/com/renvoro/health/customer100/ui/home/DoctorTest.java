package com.renvoro.health.customer100.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvoro.health.customer100.AppTest;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoctorTest extends AppTest {

    static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pull(View view, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void follow(android.content.Context c, String id, String type) {
        com.renvoro.health.customer100.ui.home.bean.DoctorAttentionSend send = new com.renvoro.health.customer100.ui.home.bean.DoctorAttentionSend();
        send.setMobile(com.renvoro.health.customer100.app.ShareConfig.getPhone(c));
        send.setToken(com.renvoro.health.customer100.app.ShareConfig.getToken(c));
        send.setDoctorId(id);
        send.setConcernType(type);
        com.renvoro.health.customer100.api.RetrofitManager.getInstance().getRetrofit().create(com.renvoro.health.customer100.api.ApiService.class).attentionDoctor(send).blockingFirst();
    }

    @Test
    public void myDoctors() throws Exception {
        String mobile = signIn();
        android.content.Context c = RuntimeEnvironment.getApplication();
        for (int id = 101; id <= 112; id++) follow(c, "" + id, "1");
        com.renvoro.health.customer100.MainActivity main = open(com.renvoro.health.customer100.MainActivity.class, null);
        click(main, R.id.layout_click_mydoctor);
        com.renvoro.health.customer100.ui.home.activity.MyDoctorAct my = next(main, com.renvoro.health.customer100.ui.home.activity.MyDoctorAct.class);
        com.renvoro.health.customer100.ui.home.fragment.MyContractFragment signed = (com.renvoro.health.customer100.ui.home.fragment.MyContractFragment) my.mFragment.get(0);
        com.renvoro.health.customer100.ui.home.fragment.MyContractFragment followed = (com.renvoro.health.customer100.ui.home.fragment.MyContractFragment) my.mFragment.get(1);
        android.support.v7.widget.RecyclerView list = followed.pullToRefreshRecyclerView.getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        System.out.println("SIGNED " + signed.pullToRefreshRecyclerView.getRefreshableView().getAdapter().getItemCount() + " H " + followed.pullToRefreshRecyclerView.getHeight()+ " " + list.getHeight() + " " + list.getChildCount());
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pull(followed.pullToRefreshRecyclerView, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        follow(c, "112", "0");
        pull(followed.pullToRefreshRecyclerView, -400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(followed.pullToRefreshRecyclerView, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        System.out.println("OK " + list.getChildCount());
        View row = list.getChildAt(0);
        tap(row);
        Intent i = shadowOf(my).getNextStartedActivity();
        System.out.println(i + " " + i.getExtras());
    }

    @Test
    public void doctorProfile() throws Exception {
        signIn();
        DoctorInfoAct info = open(DoctorInfoAct.class, new Intent().putExtra("doctorId", "102"));
        TextView name = info.findViewById(R.id.doctor_info_tv_name);
        waitFor(() -> name.getText().toString().equals("李华"));
        System.out.println(((TextView) info.findViewById(R.id.doctor_info_tv_sectionOffice)).getText() + " / " + ((TextView) info.findViewById(R.id.doctor_info_tv_loc)).getText());
        TextView follow = info.findViewById(R.id.doctor_info_attenttion);
        System.out.println("FOLLOW " + follow.getText());
        click(info, R.id.doctor_info_attenttion);
        waitFor(() -> follow.getText().toString().equals("已关注"));
        click(info, R.id.layout_click_call_doctor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View pop = popup(info);
        System.out.println("PHONE " + ((TextView) pop.findViewById(R.id.tv_phone)).getText());
        tap(pop.findViewById(R.id.tv_phone));
        View pop2 = popup(info);
        System.out.println("PHONE2 " + ((TextView) pop2.findViewById(R.id.tv_phone_num)).getText());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(pop2.findViewById(R.id.call));
        Intent dial = shadowOf(info).getNextStartedActivity();
        System.out.println("DIAL " + dial);
        click(info, R.id.doctor_info_doctor_conversation);
        Intent chat = shadowOf(info).getNextStartedActivity();
        System.out.println("CHAT " + chat + " " + chat.getExtras());
    }
}
